/*
 * Holds the theme list that getThemeList returns, as Theme records with names, keywords, optional
 * credit links, download count, placement, zoom, rotation, size, and optional preview and hash
 * strings.
 */
package com.alvenor.livewallpaper.network.model.response

data class ThemeListResponse(
    val themes: List<Theme>
) {
    data class Theme(
        val codename: String,
        val group: String,
        val group_name: String,
        val name: String,
        val keywords: String,
        val artwork_creator: String?,
        val artwork_url: String?,
        val animation_creator: String?,
        val animation_url: String?,
        val downloads: Int,
        val added_on: Int,
        val position_x: Int,
        val position_y: Int,
        val zoom: Double,
        val rotation: Int,
        val center_recommended: Boolean,
        val width: Int,
        val height: Int,
        val preview_url: String?,
        val hash: String?,
        val hash_lq: String?
    )
}
