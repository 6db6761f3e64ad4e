/*
 * Remote configuration body that getConfig hands to ConfigCallback after a successful request.
 */
package com.alvenor.livewallpaper.network.model.response

data class ConfigResponse(
    val app_version: Int,
    val min_version: Int,
    val feedback_time: Int,
    val download_limit: Int,
    val banner_url: String?,
    val ad_resume_count: Int
)
