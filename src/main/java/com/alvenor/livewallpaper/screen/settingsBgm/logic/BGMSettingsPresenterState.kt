/*
 * Mutable snapshot of the background-music settings that the view-model builder turns into screen
 * state.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.logic

data class BGMSettingsPresenterState(
    var enabled: Boolean,
    var currentDefaultSoundFile: String?,
    var volume: Int,
    var doubleTapChecked: Boolean
)
