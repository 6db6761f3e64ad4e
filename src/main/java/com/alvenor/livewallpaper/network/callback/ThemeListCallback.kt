/*
 * Result of NetworkManager.getThemeList: either a non-null body or a bare failure.
 */
package com.alvenor.livewallpaper.network.callback

import com.alvenor.livewallpaper.network.model.response.ThemeListResponse

interface ThemeListCallback {
    fun onThemesRetrieved(themeListResponse: ThemeListResponse)

    fun onThemesRetrieveFailed()
}
