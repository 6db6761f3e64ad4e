/*
 * Error code and message parsed from a failed response's JSON body.
 */
package com.alvenor.livewallpaper.network.model.response

data class ErrorResponse(val code: Int, val error: String)
