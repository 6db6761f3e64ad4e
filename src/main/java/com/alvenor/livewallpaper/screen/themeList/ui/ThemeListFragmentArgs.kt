/*
 * Moves the theme list screen's navigation arguments, a required groupId and an optional themeId,
 * between a typed object and a Bundle or SavedStateHandle. The two writers put both keys, and the
 * companion readers rebuild the object from them. Both readers require both keys to be present.
 * groupId must also be non-null, while themeId may be stored as null, so a null themeId still
 * round-trips.
 */
package com.alvenor.livewallpaper.screen.themeList.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThemeListFragmentArgs(
	val groupId: String,
	val themeId: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("themeId", this.themeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("groupId", this.groupId)
        result.set("themeId", this.themeId)
        return result
    }

	companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemeListFragmentArgs {
            bundle.setClassLoader(ThemeListFragmentArgs::class.java.classLoader)
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __themeId : String?
            if (bundle.containsKey("themeId")) {
                __themeId = bundle.getString("themeId")
            } else {
                throw IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue")
            }
            return ThemeListFragmentArgs(__groupId, __themeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThemeListFragmentArgs {
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                __groupId = savedStateHandle["groupId"]
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __themeId : String?
            if (savedStateHandle.contains("themeId")) {
                __themeId = savedStateHandle["themeId"]
            } else {
                throw IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue")
            }
            return ThemeListFragmentArgs(__groupId, __themeId)
        }
    }
}
