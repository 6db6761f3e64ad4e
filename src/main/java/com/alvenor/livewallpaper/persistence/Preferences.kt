/*
 * Typed get and put access to a private SharedPreferences file named after the app package, opened
 * the first time it is used. Callers can register one callback per key. The put methods call that
 * callback right after `apply()`, which updates the in-memory values at once, so a callback that
 * reads the key sees the new value. `remove` and `clearAll` never call callbacks. `getIntLegacy`
 * reads the default preferences file, a separate store that these put methods never write.
 */
package com.alvenor.livewallpaper.persistence

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class Preferences(private val context: Context) {

    /**
     * Holds only one callback per key, so registering a key again replaces the earlier callback.
     */
    private val preferenceListeners = mutableMapOf<String, () -> Unit>()
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * Removes every key in this file without calling any registered callback.
     */
    fun clearAll() {
        preferences.edit().clear().apply()
    }

    fun registerListenerFor(
        key: String,
        onChange: () -> Unit
    ) {
        preferenceListeners[key] = onChange
    }

    fun unregisterListenerFor(key: String) {
        preferenceListeners.remove(key)
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
        // Runs on the caller's thread and only when the key has a callback. Disk writes still
        // happen later in the background.
        preferenceListeners[key]?.invoke()
    }

    fun getString(key: String, defValue: String? = null): String? =
        preferences.getString(key, defValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
        preferenceListeners[key]?.invoke()
    }

    /**
     * Returns -1 by default, so a stored -1 cannot be told apart from a missing key unless
     * `contains` is checked.
     */
    fun getInt(key: String, defValue: Int = -1) =
        preferences.getInt(key, defValue)

    /**
     * Reads the default shared preferences file, not the package-named file, so values written by
     * this class's put methods are not visible here.
     */
    @Suppress("DEPRECATION")
    fun getIntLegacy(key: String, defValue: Int) =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue)

    /**
     * Deletes the key without calling its callback, unlike the put methods.
     */
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun contains(key: String) = preferences.contains(key)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
        preferenceListeners[key]?.invoke()
    }

    fun getBoolean(key: String, defValue: Boolean = false) =
        preferences.getBoolean(key, defValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
        preferenceListeners[key]?.invoke()
    }

    /**
     * Returns -1 by default, like `getInt`.
     */
    fun getLong(key: String, defValue: Long = -1) = preferences.getLong(key, defValue)

    companion object {
        const val PREF_SELECTED_THEME = "PREF_SELECTED_THEME"
        const val PREF_CHANGELOG_VER = "PREF_CHANGELOG_VER"
        const val APP_CHANGELOG_VERSION_LEGACY = "APP_CHANGELOG_VERSION"
        const val PREF_FIREBASE_TOKEN = "PREF_FIREBASE_TOKEN"
        const val PREF_DOWNLOAD_COUNT = "PREF_DOWNLOAD_COUNT"
        const val PREF_LAST_DOWNLOAD_TIME = "PREF_LAST_DOWNLOAD_TIME"
        const val PREF_INSTALL_TIME = "PREF_INSTALL_TIME"
        const val PREF_SORTING_TYPE = "PREF_SORTING_TYPE"
        const val PREF_THEME_SHUFFLE_ENABLED = "PREF_THEME_SHUFFLE_ENABLED"
        const val PREF_THEME_SHUFFLE_SELECTED = "PREF_THEME_SHUFFLE_SELECTED"
        const val PREF_SETTING_NOTIFICATIONS = "PREF_SETTING_NOTIFICATIONS"
        const val PREF_SETTING_DARK_SYSTEM_UI = "PREF_SETTING_DARK_SYSTEM_UI"
        const val PREF_SETTING_MENU_ANIMATIONS = "PREF_SETTING_MENU_ANIMATIONS"
        const val PREF_SETTING_DEBUG_HASH_CHECK = "PREF_SETTING_DEBUG_HASH_CHECK"
        const val PREF_SETTING_DEBUG_SHOW_OVERLAY = "PREF_SETTING_DEBUG_SHOW_OVERLAY"
        const val PREF_ADS_CONSENT_SHOWN = "PREF_ADS_CONSENT_SHOWN"
        const val PREF_ADS_DISABLED = "PREF_ADS_DISABLED"
        const val PREF_ADS_PERSONALIZED = "PREF_ADS_PERSONALIZED"
        const val PREF_SETTING_LANGUAGE = "PREF_SETTING_LANGUAGE"
        const val PREF_SETTING_PREVIEW_MODE = "PREF_SETTING_PREVIEW_MODE"
        const val PREF_SETTING_PERFORMANCE_MODE = "PREF_SETTING_PERFORMANCE_MODE"
        const val PREF_BGM_VOLUME = "PREF_BGM_VOLUME"
        const val PREF_BGM_ENABLED = "PREF_BGM_ENABLED"
        const val PREF_BGM_DOUBLE_TAP_TOGGLE = "PREF_BGM_DOUBLE_TAP_TOGGLE"
    }

    enum class PreviewMode {
        NEVER, ONLY_WIFI, ON_TAP, ALWAYS
    }

    enum class PerformanceMode {
        NEVER, POWER_SAVING, ALWAYS
    }

}
