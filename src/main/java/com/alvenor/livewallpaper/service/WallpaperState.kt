/*
 * Holds the mutable wallpaper settings: active and preview theme ids and data, theme config,
 * music, shuffle and filter sub-states, camera yaw, rendering flag and frame rate. Renderers read
 * theme fields through getThemeData and getThemeId, which branch on PreviewRenderer so preview and
 * live views can share one state object.
 */
package com.alvenor.livewallpaper.service

import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel
import com.alvenor.livewallpaper.screen.themeCustomization.ui.PreviewRenderer
import org.rajawali3d.renderer.Renderer

/**
 * copy() is shallow, so a copy shares the same BGMState, ShuffleState and FilterState objects as
 * the original, and changes to them show in both.
 */
data class WallpaperState(
    var themeId: String = "",
    var themeData: Theme? = null,
    var previewThemeId: String = "",
    var previewThemeData: Theme? = null,
    var themeConfig: ThemeConfig? = null,
    var bgmState: BGMState = BGMState(),
    var shuffleState: ShuffleState = ShuffleState(),
    var filterState: FilterState = FilterState(),
    var cameraYaw: Double = 0.0,
    var isRendering: Boolean = false,
    var frameRate: Double = 30.0,
) {
    // A preview renderer shows the preview theme, any other renderer the active one.
    fun getThemeData(wallpaperRenderer: Renderer): Theme? {
        return if (wallpaperRenderer is PreviewRenderer) previewThemeData else themeData
    }

    /**
     * Branches the same way as getThemeData, so previewThemeId must be kept in step with
     * previewThemeData, and themeId with themeData.
     */
    fun getThemeId(wallpaperRenderer: Renderer): String {
        return if (wallpaperRenderer is PreviewRenderer) previewThemeId else themeId
    }


    data class BGMState(
        var isEnabled: Boolean = false,
        var config: BGMConfig? = null,
        var volume: Int = 30,
        var isPlaying: Boolean = false,
        var isSuspended: Boolean = false,
    )


    data class ShuffleState(
        var isEnabled: Boolean = false,
        var config: ThemeShuffleConfig? = null,
        var currentThemeIdx: Int = 0,
        var lastChangeTime: Long = 0,
        var screenOff: Boolean = false,
    ) {
        // Wraps the index back to the first theme once it runs past the list.
        fun getCurrentTheme(): String {
            // Writes the reset back into currentThemeIdx, so reading changes state: with three
            // themes, an index of 3 becomes 0. A null config throws at !!, and an empty list still
            // fails at the index below.
            if (currentThemeIdx >= config?.themesAsList()!!.size) {
                currentThemeIdx = 0
            }
            return config?.themesAsList()!![currentThemeIdx]
        }
    }


    data class FilterState(
        var selectedFilter: ThemeCustomizationViewModel.FilterType = ThemeCustomizationViewModel.FilterType.NONE,
        var filterOpacity: Float = 0f,
        var filterIntensity: Float = 0f,
    )
}
