/*
 * Backs the background-music settings screen. onAttach loads the "default" config row and three
 * preference values into one mutable state object. Each handler then writes its change to
 * preferences, the database or file storage, updates that state, and re-renders through the
 * builder on the main dispatcher. The state is assigned inside a coroutine launched from onAttach,
 * so handlers need that load to have finished first.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.logic

import android.net.Uri
import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel.BGMSettingsViewModelBuilder
import com.alvenor.livewallpaper.screen.settingsBgm.ui.BGMSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BGMSettingsPresenter(
    private val appDatabase: AppDatabase,
    private val preferences: Preferences,
    private val fileStorage: FileStorage,
    val builder: BGMSettingsViewModelBuilder,
) : BasePresenter<BGMSettingsFragment>() {

    /**
     * Assigned only by the coroutine in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterState: BGMSettingsPresenterState

    override fun onAttach(fragment: BaseFragment<out ViewBinding>, params: Map<String, Any?>) {
        super.onAttach(fragment, params)
        // The database and preference reads run in a GlobalScope coroutine, and the first render
        // passes firstRun = true.
        GlobalScope.launch {
            val bgmConfig = appDatabase.bgmConfigDao().getBGMConfig("default")
            presenterState = BGMSettingsPresenterState(
                    enabled = preferences.getBoolean("PREF_BGM_ENABLED", true),
                    currentDefaultSoundFile = bgmConfig?.fileName,
                    volume = preferences.getInt("PREF_BGM_VOLUME", 30),
                    doubleTapChecked = preferences.getBoolean("PREF_BGM_DOUBLE_TAP_TOGGLE", true)
            )
            updateView(true)
        }
        // This runs straight away, without waiting for the launched load to finish.
        view?.showOnboardingOverlay()
    }

    /**
     * The view model is always built and delivered on Dispatchers.Main; if the view is null, the
     * update is skipped.
     */
    private suspend fun updateView(firstRun: Boolean = false) {
        withContext(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                val viewModel = builder.build(presenterState)
                view?.update(viewModel, firstRun)
            }
        }
    }

    /**
     * Each simple handler saves the preference first, then mutates state, then re-renders
     * asynchronously.
     */
    fun onBgmSwitchChanged(enabled: Boolean) {
        preferences.putBoolean("PREF_BGM_ENABLED", enabled)
        presenterState.enabled = enabled
        GlobalScope.launch {
            updateView()
        }
    }

    fun setAudioFile(audioFileUri: Uri) {
        GlobalScope.launch {
            // copy the picked file into private storage in the background
            fileStorage.saveFileFromContentProvider(audioFileUri, "bgm_default")
        }
        // show the picked file's name right away while the copy runs
        val fileName = fileStorage.getFileNameFromUri(audioFileUri)
        presenterState.currentDefaultSoundFile = fileName
        GlobalScope.launch {
            // Stores the name read from the Uri under key "default", while the copied file itself
            // is saved under "bgm_default".
            appDatabase.bgmConfigDao().insertBGMConfig(BGMConfig("default", true, fileName))
            updateView()
        }
    }

    fun onVolumeChanged(newValue: Int) {
        preferences.putInt("PREF_BGM_VOLUME", newValue)
        presenterState.volume = newValue
        GlobalScope.launch {
            updateView()
        }
    }

    fun onCheckboxDoubletapChanged(isChecked: Boolean) {
        preferences.putBoolean("PREF_BGM_DOUBLE_TAP_TOGGLE", isChecked)
        presenterState.doubleTapChecked = isChecked
        GlobalScope.launch {
            updateView()
        }
    }

    fun onDefaultClearClick() {
        GlobalScope.launch {
            // Deleting needs the existing "default" row; if getBGMConfig returns null, !! throws
            // inside the coroutine.
            appDatabase.bgmConfigDao().delete(appDatabase.bgmConfigDao().getBGMConfig("default")!!)
            // Clears the shown file name before the private copy is removed and the view
            // re-renders.
            presenterState.currentDefaultSoundFile = null
            fileStorage.deletePrivateFile("bgm_default")
            updateView()
        }
    }

}
