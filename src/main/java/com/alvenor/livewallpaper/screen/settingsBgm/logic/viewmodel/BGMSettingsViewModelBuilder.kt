/*
 * Converts the presenter's plain settings state into the view model the fragment renders, and
 * looks up the display strings through the Android context it is given.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel

import android.content.Context
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.screen.settingsBgm.logic.BGMSettingsPresenterState
import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel
import com.alvenor.livewallpaper.util.viewmodel.CheckboxViewModel
import com.alvenor.livewallpaper.util.viewmodel.TextViewModel

class BGMSettingsViewModelBuilder(
    private val context: Context
) {

    /**
     * A null sound file shows the R.string.none text and disables the clear button. A state with
     * file "rain.mp3" instead shows that name and enables the button. Enabled, volume and
     * double-tap values pass through unchanged.
     */
    fun build(presenterState: BGMSettingsPresenterState): BGMSettingsViewModel =
        BGMSettingsViewModel(
            enableAll = presenterState.enabled,
            soundFileName = TextViewModel(
                presenterState.currentDefaultSoundFile ?: context.getString(R.string.none)
            ),
            clearButton = ButtonViewModel(
                text = context.getString(R.string.button_clear),
                enabled = presenterState.currentDefaultSoundFile != null
            ),
            volume = presenterState.volume,
            checkboxDoubleTap = CheckboxViewModel(
                text = context.getString(R.string.bgm_option_double_tap),
                checked = presenterState.doubleTapChecked
            )
        )
}
