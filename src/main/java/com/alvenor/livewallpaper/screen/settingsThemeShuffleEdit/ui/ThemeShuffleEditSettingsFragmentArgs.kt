/*
 * Carries the single navigation argument of the theme shuffle edit screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "shuffleName". Both read paths require the key
 * to be present, but its value may be null. A caller therefore gets null only when null was
 * written on purpose, and an absent key is an error.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThemeShuffleEditSettingsFragmentArgs(
    val shuffleName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("shuffleName", this.shuffleName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["shuffleName"] = this.shuffleName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeShuffleEditSettingsFragmentArgs {
            // The class loader is set on the incoming bundle before any value is read from it.
            bundle.classLoader = ThemeShuffleEditSettingsFragmentArgs::class.java.classLoader
            val __shuffleName : String?
            if (bundle.containsKey("shuffleName")) {
                __shuffleName = bundle.getString("shuffleName")
            } else {
                throw IllegalArgumentException("Required argument \"shuffleName\" is missing and does not have an android:defaultValue")
            }
            return ThemeShuffleEditSettingsFragmentArgs(__shuffleName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThemeShuffleEditSettingsFragmentArgs {
            val __shuffleName : String?
            if (savedStateHandle.contains("shuffleName")) {
                __shuffleName = savedStateHandle["shuffleName"]
            } else {
                throw IllegalArgumentException("Required argument \"shuffleName\" is missing and does not have an android:defaultValue")
            }
            return ThemeShuffleEditSettingsFragmentArgs(__shuffleName)
        }
    }
}
