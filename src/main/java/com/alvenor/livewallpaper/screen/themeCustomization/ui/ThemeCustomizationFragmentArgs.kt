/*
 * Holds the single required themeId argument for the theme customization screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "themeId". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so an instance they return
 * always carries a non-null id.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThemeCustomizationFragmentArgs(
    val themeId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("themeId", this.themeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("themeId", this.themeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeCustomizationFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before reading values from it.
            bundle.classLoader = ThemeCustomizationFragmentArgs::class.java.classLoader
            val __themeId : String?
            if (bundle.containsKey("themeId")) {
                __themeId = bundle.getString("themeId")
                // The key may exist with a null value; that case is rejected separately from a
                // missing key.
                if (__themeId == null) {
                    throw IllegalArgumentException("Argument \"themeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue")
            }
            return ThemeCustomizationFragmentArgs(__themeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThemeCustomizationFragmentArgs {
            val __themeId : String?
            if (savedStateHandle.contains("themeId")) {
                // Reads the value as nullable so that a stored null reaches the check below
                // instead of failing the cast.
                __themeId = savedStateHandle.get<String?>("themeId")
                if (__themeId == null) {
                    throw IllegalArgumentException("Argument \"themeId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue")
            }
            return ThemeCustomizationFragmentArgs(__themeId)
        }
    }
}
