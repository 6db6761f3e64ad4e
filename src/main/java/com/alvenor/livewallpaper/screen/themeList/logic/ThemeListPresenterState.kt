/*
 * Mutable theme list screen state: per-theme high-quality flags, selection indices and preview
 * visibility.
 */
package com.alvenor.livewallpaper.screen.themeList.logic

import com.alvenor.livewallpaper.persistence.entities.Theme

data class ThemeListPresenterState(
    var themes: List<ThemeState>,
    var previousThemeIdx: Int,
    var currentThemeIdx: Int,
    var showingPreview: Boolean
) {
    /**
     * Clamps the index, so with three themes an index of 9 yields the last one; an empty list
     * makes coerceIn throw.
     */
    val currentTheme: ThemeState
        get() = themes[currentThemeIdx.coerceIn(0, themes.size - 1)]

    data class ThemeState(
        var themeData: Theme,
        var hqEnabled: Boolean,
    )
}
