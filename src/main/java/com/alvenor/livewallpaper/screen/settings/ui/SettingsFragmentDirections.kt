/*
 * Navigation directions for the settings screen. Each factory wraps one action id in
 * ActionOnlyNavDirections with no arguments, and the private constructor leaves the companion as
 * the only way in.
 */
package com.alvenor.livewallpaper.screen.settings.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvenor.livewallpaper.R

class SettingsFragmentDirections private constructor() {
  companion object {
    public fun actionSettingsToAbout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_to_about)

    public fun actionSettingsToSettingsBgm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_to_settingsBgm)

    public fun actionSettingsToSettingsThemeShuffle(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_to_settingsThemeShuffle)
  }
}
