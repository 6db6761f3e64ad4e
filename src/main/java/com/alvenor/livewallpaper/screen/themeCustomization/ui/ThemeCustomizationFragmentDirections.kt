package com.alvenor.livewallpaper.screen.themeCustomization.ui

import com.alvenor.livewallpaper.R
import y1.a_2
import y1.s_2

/**
 * Private constructor, so it is used only through the companion factory.
 */
class ThemeCustomizationFragmentDirections private constructor() {
    companion object {
        fun actionThemeCustomizationToSettingsBgm(): s_2 =
            a_2(R.id.action_themeCustomization_to_settingsBgm)
    }
}
