/*
 * Turns a presenter state into the edit screen's view model. For each theme codename in the state
 * it queries the database for the theme and its config, then checks local storage for the theme's
 * files. It uses the result to build a labelled entry and to raise a screen-wide warning. Display
 * strings come from the Context, so the output depends on the current locale.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel

import android.content.Context
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.ThemeShuffleEditSettingsPresenterState
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel.Gesture
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel.Time
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel.Type
import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel

class ThemeShuffleEditSettingsViewModelBuilder(
    private val context: Context,
    private val database: AppDatabase,
    private val localStorage: FileStorage
) {

    /**
     * The info text changes with the chosen trigger type, so it is rebuilt on each build call.
     */
    private fun getTypeInfoText(type: Type): String =
        when (type) {
            Type.TIMED -> context.getString(R.string.theme_shuffle_type_info_timed)
            Type.SCREEN_LOCK -> context.getString(R.string.theme_shuffle_type_info_screen_lock)
            Type.GESTURE -> context.getString(R.string.theme_shuffle_type_info_gesture)
        }

    fun build(presenterState: ThemeShuffleEditSettingsPresenterState): ThemeShuffleEditSettingsViewModel {
        // Set by any missing theme and never reset; with an empty theme list it stays false and
        // warningText is null.
        var warning = false
        val themeList = presenterState.themeList.map {
            val theme = database.themeDao().getByCodename(it)
            // Without a stored config the existence check assumes HQ is enabled.
            val enableHQ = database.themeConfigDao().getThemeConfig(it)?.enableHq ?: true
            // A codename with no database row counts as missing, for example "abc" maps to
            // Pair("abc", "-N/A") and sets the warning.
            val exists = theme?.let { localStorage.existsTheme(theme, enableHQ) } ?: false

            if (!exists) {
                warning = true
            }
            // "+" marks a theme whose files are present, "-" one that is missing
            Pair(it, (if (exists) "+" else "-") + (theme?.getGroupAndName() ?: "N/A"))
        }
        // The option lists always hold every enum value in declaration order. The action button
        // reads "create" for a new shuffle and "delete" for an existing one.
        return ThemeShuffleEditSettingsViewModel(
            isNew = presenterState.isNew,
            name = presenterState.shuffleName,
            selected = presenterState.selected,
            typeList = Type.values().toList(),
            type = presenterState.shuffleType,
            typeInfo = getTypeInfoText(presenterState.shuffleType),
            gestureList = Gesture.values().toList(),
            gesture = presenterState.gestureType,
            timeList = Time.values().toList(),
            timeType = presenterState.timedType,
            timeValue = presenterState.timeValue,
            warningText = if (warning) context.getString(R.string.theme_shuffle_warning_themes_missing) else null,
            themeList = themeList,
            random = presenterState.isRandom,
            actionButton = ButtonViewModel(if (presenterState.isNew) context.getString(R.string.theme_shuffle_create) else context.getString(R.string.button_delete))
        )
    }
}
