/*
 * Display-ready data for the theme list screen: a group name, the selected index, a video preview
 * flag and one Theme entry per shown theme.
 */
package com.alvenor.livewallpaper.screen.themeList.logic.viewmodel

import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel

data class ThemeListViewModel(
    var groupName: String,
    var currentThemeIdx: Int,
    var showVideoPreview: Boolean,
    var themes: List<Theme>
) {
    /**
     * The video preview, artwork and animation URLs may be null, while the preview image URL is
     * always present.
     */
    data class Theme(
        var name: String,
        val showArrowPrevious: Boolean,
        val showArrowNext: Boolean,
        val isVideoPlaying: Boolean,
        val highQualityToggle: Boolean,
        var previewImageUrl: String,
        var previewVideoUrl: String?,
        var artwork: String,
        var artworkURL: String?,
        var animation: String,
        var animationURL: String?,
        var resolution: String,
        var buttonDownloadSelect: ButtonViewModel,
        var buttonDelete: ButtonViewModel,
        var buttonCustomize: ButtonViewModel,
    )
}
