/*
 * Display-ready form of the background-music settings screen. The builder fills it from presenter
 * state, and the fragment's update pushes each field onto its widget.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel

import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel
import com.alvenor.livewallpaper.util.viewmodel.CheckboxViewModel
import com.alvenor.livewallpaper.util.viewmodel.TextViewModel

data class BGMSettingsViewModel(
    var enableAll: Boolean,
    var soundFileName: TextViewModel,
    var clearButton: ButtonViewModel,
    var volume: Int,
    var checkboxDoubleTap: CheckboxViewModel
)
