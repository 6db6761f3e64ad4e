/*
 * Screen state: switch value, optional warning text, and one row per stored shuffle with its
 * selection flag.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel

data class ThemeShuffleSettingsViewModel(
    var enabled: Boolean,
    var shuffleWarning: String?,
    var shuffleList: List<ShuffleItem>
) {
    data class ShuffleItem(
        var name: String,
        var typeDescription: String,
        var selected: Boolean
    )
}
