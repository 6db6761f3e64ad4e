/*
 * Builds the action from the theme list to theme customization. The private constructor leaves the
 * companion factory as the only way in, and each read of arguments returns a fresh Bundle holding
 * themeId.
 */
package com.alvenor.livewallpaper.screen.themeList.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvenor.livewallpaper.R

class ThemeListFragmentDirections private constructor() {
	private data class ActionThemeListToThemeCustomization(
		val themeId: String
	) : NavDirections {
		override val actionId: Int = R.id.action_themeList_to_themeCustomization

		override val arguments: Bundle
			get() = Bundle().also { bundle ->
				bundle.putString("themeId", this@ActionThemeListToThemeCustomization.themeId)
			}
	}

	companion object {
		fun actionThemeListToThemeCustomization(themeId: String): NavDirections =
			ActionThemeListToThemeCustomization(themeId)
	}
}
