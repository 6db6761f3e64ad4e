/*
 * Turns the stored shuffle configs and the two theme shuffle preferences into the screen model.
 * The switch and each row's selection come from preferences, and the warning appears only when
 * shuffling is on, shuffles exist and none is chosen. Rows keep the order of the given list, and
 * each gets a localized type text whose placeholders are filled in from the config.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel

import android.content.Context
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel

class ThemeShuffleSettingsViewModelBuilder(
    private val context: Context,
    private val preferences: Preferences
) {
    fun build(shuffleList: List<ThemeShuffleConfig>) = ThemeShuffleSettingsViewModel(
        enabled = preferences.getBoolean("PREF_THEME_SHUFFLE_ENABLED", false),
        shuffleWarning = buildShuffleWarning(shuffleList),
        shuffleList = buildShuffleList(shuffleList)
    )

    private fun buildShuffleWarning(shuffleList: List<ThemeShuffleConfig>): String? {
        val selectedShuffleName = preferences.getString("PREF_THEME_SHUFFLE_SELECTED", null)
        // With shuffling on, no selection (null or blank such as "  ") and two configs, the
        // warning is returned; with an empty list it is null, since there is nothing to pick.
        return if ((selectedShuffleName.isNullOrBlank()) &&
            preferences.getBoolean("PREF_THEME_SHUFFLE_ENABLED", false)
            && shuffleList.isNotEmpty()
        ) {
            context.getString(R.string.theme_shuffle_warning_none)
        } else {
            null
        }
    }

    private fun buildShuffleList(shuffleList: List<ThemeShuffleConfig>) = shuffleList.map {
        // GESTURE fills {gesture} from typeConfig; TIMED fills {number} with typeData, or "" when
        // null, and {time} from typeConfig. Other types give "N/A". Every row whose name equals
        // the stored selection is marked selected.
        ThemeShuffleSettingsViewModel.ShuffleItem(
            name = it.name,
            typeDescription = when (it.type) {
                "GESTURE" ->
                    context.getString(R.string.theme_shuffle_list_type_gesture).replace(
                        "{gesture}",
                        context.getString(ThemeShuffleEditSettingsViewModel.Gesture.fromString(it.typeConfig).displayName)
                    )
                "TIMED" ->
                    context.getString(R.string.theme_shuffle_list_type_timed).replace(
                        "{number}",
                        it.typeData ?: ""
                    ).replace(
                        "{time}",
                        context.getString(ThemeShuffleEditSettingsViewModel.Time.fromString(it.typeConfig).displayName)
                    )
                "SCREEN_LOCK" ->
                    context.getString(R.string.theme_shuffle_list_type_screen_lock)
                else -> "N/A"
            },
            selected = preferences.getString("PREF_THEME_SHUFFLE_SELECTED", null) == it.name
        )
    }
}
