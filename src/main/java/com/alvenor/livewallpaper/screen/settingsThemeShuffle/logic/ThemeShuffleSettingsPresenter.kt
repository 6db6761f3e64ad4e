/*
 * Drives the theme shuffle settings screen by saving each user choice to preferences, then
 * reloading every stored shuffle config and pushing a freshly built model to the attached
 * fragment. All reloads go through updateView, which reads the database on the IO dispatcher and
 * builds and delivers the model on Main. The builder reads the same preferences, so each handler
 * writes its preference before launching the reload. The view is only reachable after onAttach.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic

import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel.ThemeShuffleSettingsViewModelBuilder
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui.ThemeShuffleSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeShuffleSettingsPresenter(
    private val appDatabase: AppDatabase,
    private val preferences: Preferences,
    private val builder: ThemeShuffleSettingsViewModelBuilder
) : BasePresenter<ThemeShuffleSettingsFragment>() {

    /**
     * Replaced on every reload, so it holds whatever list was read last.
     */
    private var themeShuffleList: List<ThemeShuffleConfig> = listOf()

    override fun onAttach(
        fragment: BaseFragment<out ViewBinding>,
        params: Map<String, Any?>
    ) {
        super.onAttach(fragment, params)
        // Launched without waiting, so the overlay below is requested before the list has loaded.
        GlobalScope.launch {
            updateView(firstRun = true)
        }
        view?.showOnboardingOverlay()
    }

    fun onEnableSwitchChanged(isChecked: Boolean) {
        preferences.putBoolean(
            "PREF_THEME_SHUFFLE_ENABLED",
            isChecked
        )
        // The switch and the warning follow this preference.
        GlobalScope.launch {
            updateView()
        }
    }

    fun onSelectedShuffleChanged(shuffleName: String) {
        preferences.putString(
            "PREF_THEME_SHUFFLE_SELECTED",
            shuffleName
        )
        // Passes firstRun = true, as onAttach does.
        GlobalScope.launch {
            updateView(firstRun = true)
        }
    }

    /**
     * Only navigates, with no preference write and no reload.
     */
    fun onShuffleClick(shuffleName: String) {
        view?.navigateToThemeShuffleEdit(shuffleName)
    }

    // Loads the shuffle list off the main thread, then updates the view on the main thread
    suspend fun updateView(firstRun: Boolean = false) {
        withContext(Dispatchers.IO) {
            themeShuffleList = appDatabase.themeShuffleConfigDao().getAll()
            withContext(Dispatchers.Main) {
                // The builder reads the preferences at this point, so it sees the value written
                // before the launch.
                val model = builder.build(themeShuffleList)
                // If the fragment is gone by now, the model is dropped.
                view?.update(model, firstRun)
            }
        }
    }
}
