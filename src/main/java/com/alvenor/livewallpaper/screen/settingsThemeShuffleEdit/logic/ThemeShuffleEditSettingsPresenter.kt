/*
 * Drives the screen that creates or edits a theme shuffle: the rotation mode, its timing or
 * gesture, the ordered theme list and the random flag. onAttach loads the stored shuffle, or
 * builds a default one, on a background coroutine and keeps it in presenterState. The view's
 * handlers change that state, and most of them then rebuild the view model and push it to the view
 * on the main thread. saveShuffleData checks the state and then writes it to the database.
 * deletion removes the row and clears the selected-shuffle preference when it pointed here.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic

import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel.Gesture
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel.Time
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel.Type
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModelBuilder
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui.ThemeShuffleEditSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeShuffleEditSettingsPresenter(
    internal val appDatabase: AppDatabase,
    internal val preferences: Preferences,
    private val localStorage: FileStorage,
    private val builder: ThemeShuffleEditSettingsViewModelBuilder
) : BasePresenter<ThemeShuffleEditSettingsFragment>() {

    /**
     * Assigned only inside onAttach's coroutine, so any handler that runs before that coroutine
     * finishes throws UninitializedPropertyAccessException.
     */
    internal lateinit var presenterState: ThemeShuffleEditSettingsPresenterState

    override fun onAttach(fragment: BaseFragment<out ViewBinding>, params: Map<String, Any?>) {
        super.onAttach(fragment, params)
        // A missing or null "shuffleName" puts the screen in create mode.
        val shuffleName = (params["shuffleName"]) as String?

        GlobalScope.launch {
            val themeShuffle = if (shuffleName != null) {
                appDatabase.themeShuffleConfigDao().getThemeShuffle(shuffleName)
            } else {
                // Default for a new shuffle: timed, every 1 hour, not random, with an empty name.
                ThemeShuffleConfig("", Type.TIMED.name, Time.HOURS.name, "1", false, null)
            }

            // For a new shuffle the name is "", so this is true only if the stored preference is
            // also "".
            val isShuffleSelected = preferences.getString("PREF_THEME_SHUFFLE_SELECTED", null) == themeShuffle?.name

            // The same stored typeConfig value is parsed into both timedType and gestureType, and
            // shuffleType decides which of the two is used.
            presenterState = ThemeShuffleEditSettingsPresenterState(
                isNew = shuffleName == null,
                selected = isShuffleSelected,
                shuffleName = themeShuffle?.name ?: "",
                shuffleType = Type.fromString(themeShuffle?.type),
                timedType = Time.fromString(themeShuffle?.typeConfig),
                timeValue = themeShuffle?.typeData ?: "1",
                gestureType = Gesture.fromString(themeShuffle?.typeConfig),
                themeList = themeShuffle?.themesAsList() ?: listOf(),
                isRandom = themeShuffle?.isRandom ?: false
            )

            updateView(firstRun = true)
        }

        // Runs at once, without waiting for the launched load, so the overlay can appear before
        // any state has been shown.
        view?.showOnboardingOverlay()
    }

    /**
     * Returns the string resource id of the first failing check, or -1 when all checks pass.
     * Missing themes come last and count only as a warning. The database is read on the calling
     * thread.
     */
    private fun validateShuffle(): Int {
        val shuffleNameList = appDatabase.themeShuffleConfigDao().getAll()

        // A theme counts as corrupt when its row is gone or its files are absent; enableHq is
        // taken as true when no config row exists.
        val corruptThemeFound = presenterState.themeList.any { themeName ->
            val theme = appDatabase.themeDao().getByCodename(themeName)
            val config = appDatabase.themeConfigDao().getThemeConfig(themeName)
            theme == null || localStorage.existsTheme(theme, config?.enableHq ?: true).not()
        }

        return when {
            presenterState.shuffleName.isEmpty() ->
                R.string.theme_shuffle_save_error_name_empty
            // The comparison ignores case, so a new "Morning" is rejected when "morning" exists.
            // Edits of an existing shuffle skip this check.
            presenterState.isNew && shuffleNameList.any { it.name.equals(presenterState.shuffleName, true) } ->
                R.string.theme_shuffle_save_error_name_exists
            // "0", "-3" and "abc" all fail: toIntOrNull gives null, which becomes -1 and then
            // fails the > 0 test.
            presenterState.shuffleType == Type.TIMED && (presenterState.timeValue.toIntOrNull() ?: -1) <= 0 ->
                R.string.theme_shuffle_save_error_time_invalid
            presenterState.themeList.isEmpty() ->
                R.string.theme_shuffle_save_error_list_empty
            corruptThemeFound ->
                R.string.theme_shuffle_warning_themes_missing_dialog
            else ->
                -1
        }
    }

    private fun saveShuffle() {
        // Deleting by name before inserting makes this a replace keyed on the shuffle name.
        appDatabase.themeShuffleConfigDao().delete(presenterState.shuffleName)
        appDatabase.themeShuffleConfigDao().insertThemeShuffle(presenterState.generateShuffle())

        // change theme shuffle to be the selected one after adding
        if (presenterState.isNew) {
            preferences.putString(
                "PREF_THEME_SHUFFLE_SELECTED",
                presenterState.shuffleName
            )
        }

        view?.navigateUp()
    }

    /**
     * Switches to Main because building and applying the view model touches the UI; firstRun is
     * passed through to the view unchanged.
     */
    internal suspend fun updateView(firstRun: Boolean = false) =
        withContext(Dispatchers.Main) {
            view?.update(builder.build(presenterState), firstRun)
        }

    fun onAddClick(downloadedOnly: Boolean = true) {
        // The theme list is rebuilt on every call, including each time the "downloaded only"
        // checkbox is toggled.
        val allThemes = appDatabase.themeDao().getAll()
        val themesConfig = appDatabase.themeConfigDao().getThemesConfig(allThemes.map { it.codeName })

        // These local helpers search the config list fetched once above instead of querying the
        // database for each theme.
        fun Theme.getConfig(): ThemeConfig? = themesConfig.find { it.codeName == codeName }
        fun Theme.isCorrupt(): Boolean = localStorage.isThemeCorrupt(this, this.getConfig()?.enableHq ?: true)

        val themes = allThemes.filter {
            when {
                downloadedOnly -> it.isCorrupt().not()
                // With downloadedOnly false every theme is kept; the else branch can never be
                // taken.
                downloadedOnly.not() -> true

                else -> false // inaccessible case
            }
        }

        view?.showPickerDialog(
            view!!.getString(R.string.theme_shuffle_theme_list),
            view!!.getString(R.string.theme_shuffle_theme_list_dialog_desc),
            view!!.getString(R.string.button_select),
            null,
            { _, selectedList ->
                val themesChecked = selectedList.map { themes[it].codeName }
                // Selections are appended to the end, so a theme already in the list is added
                // again.
                presenterState.themeList = presenterState.themeList + themesChecked
                GlobalScope.launch { updateView() }
            },
            -1,
            themes.map { theme ->
                Pair(
                    if (theme.isCorrupt()) R.drawable.ic_not_downloaded else R.drawable.ic_downloaded,
                    theme.getGroupAndName()
                )
            },
            themes.indices.toList(),
            true,
            view!!.getString(R.string.theme_shuffle_downloaded_only),
            { dialog, checked ->
                onAddClick(checked)
                // The toggle opens a fresh dialog with the new filter through onAddClick and then
                // closes this one.
                dialog.dismiss()
            },
            downloadedOnly
        )
    }

    fun onDeleteClick() {
        // Deletes by the name currently in the state, which the name field may have changed since
        // loading.
        appDatabase.themeShuffleConfigDao().delete(presenterState.shuffleName)
        // delete this theme shuffle as the active one
        if (preferences.getString("PREF_THEME_SHUFFLE_SELECTED", "") == presenterState.shuffleName) {
            // The selection is cleared only when it named this shuffle, so other selections stay.
            preferences.remove("PREF_THEME_SHUFFLE_SELECTED")
        }
        view?.navigateUp()
    }

    /**
     * Moves an item one place down: for [a,b,c] with index 0 this gives [b,a,c]. index must be
     * below the last position, or add throws.
     */
    fun onDownClick(themeId: String, index: Int) {
        val newList = presenterState.themeList.toMutableList()
        newList.removeAt(index)
        newList.add(index + 1, themeId)
        presenterState.themeList = newList

        GlobalScope.launch { updateView() }
    }

    fun onGestureChange(item: Int) {
        // Only the state changes here; the view is not rebuilt.
        presenterState.gestureType = when (item) {
            1 -> Gesture.SWIPE
            2 -> Gesture.LONG_PRESS
            else -> Gesture.DOUBLE_TAP
        }
    }

    fun onNameUpdated(name: String) {
        presenterState.shuffleName = name
    }

    fun onRandomSwitchChanged(isChecked: Boolean) {
        presenterState.isRandom = isChecked
    }

    fun onRemoveClick(index: Int) {
        val newList = presenterState.themeList.toMutableList()
        newList.removeAt(index)
        presenterState.themeList = newList

        GlobalScope.launch { updateView() }
    }

    /**
     * Marks the current name as selected at once, whether or not the shuffle has been saved.
     */
    fun onSelectClick() {
        preferences.putString("PREF_THEME_SHUFFLE_SELECTED", presenterState.shuffleName)
    }

    fun onTimeTypeChange(item: Int) {
        presenterState.timedType = when (item) {
            1 -> Time.MINUTES
            2 -> Time.SECONDS
            else -> Time.HOURS
        }
    }

    fun onTimeUpdated(value: String) {
        presenterState.timeValue = value
    }

    fun onTypeChange(item: Int) {
        // Unlike the time and gesture handlers, this one rebuilds the view, since the type decides
        // which options are shown.
        presenterState.shuffleType = when (item) {
            1 -> Type.SCREEN_LOCK
            2 -> Type.GESTURE
            else -> Type.TIMED
        }

        GlobalScope.launch { updateView() }
    }

    /**
     * Moves an item one place up: for [a,b,c] with index 2 this gives [a,c,b]. index must be at
     * least 1.
     */
    fun onUpClick(themeId: String, index: Int) {
        val newList = presenterState.themeList.toMutableList()
        newList.removeAt(index)
        newList.add(index - 1, themeId)
        presenterState.themeList = newList

        GlobalScope.launch { updateView() }
    }

    fun saveShuffleData() {
        val validationResult = validateShuffle()

        when {
            // -1 saves right away, and the missing-themes warning saves only after the user
            // accepts. Any other id is shown as an error and nothing is saved.
            validationResult == -1 || validationResult == R.string.theme_shuffle_warning_themes_missing_dialog -> {
                when (validationResult) {
                    R.string.theme_shuffle_warning_themes_missing_dialog -> {
                        view?.showAlertDialog(
                            title = R.string.warning,
                            messageRes = validationResult,
                            onAccept = { saveShuffle() }
                        )
                    }
                    else -> saveShuffle()
                }
            }
            else -> view?.showAlertDialog(R.string.error, validationResult)
        }
    }
}
