/*
 * Gives the argument-free navigation action from the theme customization screen to the settingsBgm
 * destination.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui

import com.alvenor.livewallpaper.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ThemeCustomizationFragmentDirections private constructor() {
    companion object {
        fun actionThemeCustomizationToSettingsBgm(): NavDirections =
            ActionOnlyNavDirections(R.id.action_themeCustomization_to_settingsBgm)
    }
}
