/*
 * Carries the optional fromNewThemeNotification flag of the splash screen and converts it to and
 * from a Bundle or a SavedStateHandle. When the key is absent, every path uses the same default of
 * false as the constructor.
 */
package com.alvenor.livewallpaper.screen.splash.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val fromNewThemeNotification: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromNewThemeNotification", this.fromNewThemeNotification)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromNewThemeNotification"] = this.fromNewThemeNotification
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val __fromNewThemeNotification : Boolean
            if (bundle.containsKey("fromNewThemeNotification")) {
                // Bundle.getBoolean returns false when the stored value is null or is not a
                // boolean, so this path cannot fail.
                __fromNewThemeNotification = bundle.getBoolean("fromNewThemeNotification")
            } else {
                __fromNewThemeNotification = false
            }
            return SplashFragmentArgs(__fromNewThemeNotification)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
            val __fromNewThemeNotification : Boolean?
            if (savedStateHandle.contains("fromNewThemeNotification")) {
                __fromNewThemeNotification = savedStateHandle["fromNewThemeNotification"]
                // Unlike the Bundle path, a key stored with a null value is rejected here instead
                // of becoming false.
                if (__fromNewThemeNotification == null) {
                    throw IllegalArgumentException("Argument \"fromNewThemeNotification\" of type boolean does not support null values")
                }
            } else {
                // An absent key is not an error, because the flag has a default.
                __fromNewThemeNotification = false
            }
            return SplashFragmentArgs(__fromNewThemeNotification)
        }
    }
}
