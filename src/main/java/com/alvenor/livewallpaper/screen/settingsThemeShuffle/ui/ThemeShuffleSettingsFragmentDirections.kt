/*
 * Builds the navigation action from the theme shuffle settings screen to its edit screen. The
 * companion factory wraps an optional shuffle name in NavDirections, which carries the action's ID
 * and a Bundle with that name.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvenor.livewallpaper.R

/**
 * The private constructor means the companion factory is the only way to get these directions.
 */
class ThemeShuffleSettingsFragmentDirections private constructor() {
  private data class ActionSettingsThemeShuffleToSettingsThemeShuffleEdit(
    public val shuffleName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsThemeShuffle_to_settingsThemeShuffleEdit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is always written, even when shuffleName is null, in which case it holds a null
        // value.
        result.putString("shuffleName", this.shuffleName)
        return result
      }
  }

  public companion object {
    public fun actionSettingsThemeShuffleToSettingsThemeShuffleEdit(shuffleName: String?):
        NavDirections = ActionSettingsThemeShuffleToSettingsThemeShuffleEdit(shuffleName)
  }
}
