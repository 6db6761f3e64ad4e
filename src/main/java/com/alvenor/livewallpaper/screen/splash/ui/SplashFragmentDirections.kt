/*
 * Builds the navigation action from the splash screen to the theme group list and puts sortNewest
 * into its argument bundle. Because the constructor is private, the companion factory is the only
 * way to get the action.
 */
package com.alvenor.livewallpaper.screen.splash.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvenor.livewallpaper.R

class SplashFragmentDirections private constructor() {
    private data class ActionSplashToThemeGroupList(
        val sortNewest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_themeGroupList

        override val arguments: Bundle
            get() {
                // A fresh Bundle is created each time arguments is read.
                val result = Bundle()
                result.putBoolean("sortNewest", this.sortNewest)
                return result
            }
    }

    companion object {
        fun actionSplashToThemeGroupList(sortNewest: Boolean = false): NavDirections =
            ActionSplashToThemeGroupList(sortNewest)
    }
}
