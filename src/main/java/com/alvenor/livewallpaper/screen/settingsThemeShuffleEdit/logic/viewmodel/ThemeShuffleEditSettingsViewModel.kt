/*
 * Holds the state the theme-shuffle edit screen displays: the shuffle's name, whether it is
 * selected, its trigger type, gesture, timer unit and value, a warning, its themes and a random
 * flag. The nested enums give the option sets for the trigger, gesture and time unit. Each enum
 * maps its value to a string resource id for display and parses a stored name back into a value,
 * falling back to a default instead of failing.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel

import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel

/**
 * All fields are mutable, so a view can edit an instance in place. In each themeList pair, the
 * first string is a theme codename and the second is a label whose first character marks whether
 * the theme is present.
 */
data class ThemeShuffleEditSettingsViewModel(
    var isNew: Boolean,
    var name: String?,
    var selected: Boolean = true,
    var typeList: List<Type>,
    var type: Type,
    var typeInfo: String,
    var gestureList: List<Gesture>,
    var gesture: Gesture,
    var timeList: List<Time>,
    var timeType: Time,
    var timeValue: String,
    var warningText: String?,
    var themeList: List<Pair<String, String>>,
    var random: Boolean = false,
    var actionButton: ButtonViewModel,
) {

    enum class Type {
        TIMED,
        SCREEN_LOCK,
        GESTURE;

        /**
         * Returns a string resource id, not text, so callers must resolve it through a Context.
         */
        val displayName: Int
            get() = when (this) {
                TIMED -> R.string.theme_shuffle_type_timed
                SCREEN_LOCK -> R.string.theme_shuffle_type_screen_lock
                GESTURE -> R.string.theme_shuffle_type_gesture
            }

        companion object {
            /**
             * Matching is exact and case-sensitive, and null or unknown input yields TIMED instead
             * of throwing as valueOf would; for example "gesture" and null both give TIMED.
             */
            fun fromString(value: String?): Type {
                return when (value) {
                    "TIMED" -> TIMED
                    "SCREEN_LOCK" -> SCREEN_LOCK
                    "GESTURE" -> GESTURE
                    else -> TIMED
                }
            }
        }
    }

    enum class Gesture {
        DOUBLE_TAP,
        SWIPE,
        LONG_PRESS;

        companion object {
            /**
             * Null or unrecognised input, such as "swipe" in lower case, falls back to DOUBLE_TAP.
             */
            fun fromString(value: String?): Gesture {
                return when (value) {
                    "SWIPE" -> SWIPE
                    "LONG_PRESS" -> LONG_PRESS
                    "DOUBLE_TAP" -> DOUBLE_TAP
                    else -> DOUBLE_TAP
                }
            }
        }

        val displayName: Int
            get() = when (this) {
                LONG_PRESS -> R.string.theme_shuffle_gesture_long_press
                DOUBLE_TAP -> R.string.theme_shuffle_gesture_double_tap
                SWIPE -> R.string.theme_shuffle_gesture_swipe
            }
    }

    enum class Time {
        HOURS,
        MINUTES,
        SECONDS;

        val displayName: Int
            get() = when (this) {
                HOURS -> R.string.theme_shuffle_timed_hours
                MINUTES -> R.string.theme_shuffle_timed_minutes
                SECONDS -> R.string.theme_shuffle_timed_seconds
            }

        companion object {
            /**
             * Unknown or null input falls back to HOURS, so a corrupt stored unit reads as hours;
             * for example "minutes" gives HOURS.
             */
            fun fromString(value: String?): Time {
                return when (value) {
                    "SECONDS" -> SECONDS
                    "HOURS" -> HOURS
                    "MINUTES" -> MINUTES
                    else -> HOURS
                }
            }
        }
    }

}
