/*
 * Holds the editable settings of one theme shuffle and turns them into a ThemeShuffleConfig for
 * storage.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic

import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel

data class ThemeShuffleEditSettingsPresenterState(var isNew:Boolean, var selected:Boolean,
                                                  var shuffleName:String, var shuffleType: ThemeShuffleEditSettingsViewModel.Type,
                                                  var timedType: ThemeShuffleEditSettingsViewModel.Time, var timeValue:String,
                                                  var gestureType: ThemeShuffleEditSettingsViewModel.Gesture,
                                                  var themeList : List<String>,
                                                  var isRandom:Boolean
) {
    /**
     * The third field stores the timed or gesture subtype name, chosen by shuffleType, and is
     * empty for any other type. The time value is kept only for TIMED. Themes are joined with "$",
     * so ["a","b"] becomes "a$b" and an empty list becomes an empty string.
     */
    fun generateShuffle() : ThemeShuffleConfig {
        return ThemeShuffleConfig(
                shuffleName,
                shuffleType.name,
                when(shuffleType) {
                    ThemeShuffleEditSettingsViewModel.Type.TIMED -> timedType.name
                    ThemeShuffleEditSettingsViewModel.Type.GESTURE -> gestureType.name
                    else -> ""
                },
                if (shuffleType == ThemeShuffleEditSettingsViewModel.Type.TIMED) timeValue else "",
                isRandom,
                themeList.joinToString("$")
        )
    }
}
