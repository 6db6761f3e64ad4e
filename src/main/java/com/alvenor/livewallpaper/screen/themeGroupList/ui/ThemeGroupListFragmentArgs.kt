/*
 * Holds the sortNewest navigation argument for the theme group list and converts it to and from a
 * Bundle or a SavedStateHandle, defaulting to false when the key is absent.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThemeGroupListFragmentArgs(
  val sortNewest: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("sortNewest", this.sortNewest)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sortNewest", this.sortNewest)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThemeGroupListFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = ThemeGroupListFragmentArgs::class.java.classLoader
      val __sortNewest : Boolean
      if (bundle.containsKey("sortNewest")) {
        __sortNewest = bundle.getBoolean("sortNewest")
      } else {
        __sortNewest = false
      }
      return ThemeGroupListFragmentArgs(__sortNewest)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThemeGroupListFragmentArgs {
      val __sortNewest : Boolean?
      if (savedStateHandle.contains("sortNewest")) {
        __sortNewest = savedStateHandle["sortNewest"]
        // A key that is present with a null value is rejected, while a missing key falls back to
        // false, so an empty handle yields sortNewest false.
        if (__sortNewest == null) {
          throw IllegalArgumentException("Argument \"sortNewest\" of type boolean does not support null values")
        }
      } else {
        __sortNewest = false
      }
      return ThemeGroupListFragmentArgs(__sortNewest)
    }
  }
}
