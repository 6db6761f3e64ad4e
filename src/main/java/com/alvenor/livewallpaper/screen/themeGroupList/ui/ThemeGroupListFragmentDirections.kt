/*
 * Builds navigation directions from the theme group list: a settings action with no arguments, and
 * a theme list action that carries a group id and an optional theme id.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvenor.livewallpaper.R

/**
 * The private constructor allows no instances; actions are obtained only through the companion
 * functions.
 */
class ThemeGroupListFragmentDirections private constructor() {
  private data class ActionThemeGroupListToThemeList(
    val groupId: String,
    val themeId: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_themeGroupList_to_themeList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        // themeId may be null, in which case a null string entry is stored under its key.
        result.putString("themeId", this.themeId)
        return result
      }
  }

  companion object {
    fun actionThemeGroupListToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_themeGroupList_to_settings)

    fun actionThemeGroupListToThemeList(groupId: String, themeId: String?): NavDirections =
        ActionThemeGroupListToThemeList(groupId, themeId)
  }
}
