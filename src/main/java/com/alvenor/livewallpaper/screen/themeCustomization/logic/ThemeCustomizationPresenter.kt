/*
 * Drives the theme customization screen: onAttach loads the theme and its saved config, then
 * builds the shared ThemeCustomizationPresenterState once, and each user handler changes that
 * state and launches updateView. updateView reads the theme's BGM config on the IO dispatcher and
 * then builds and pushes a view model on the main dispatcher. onApplyClick writes the state back
 * through themeConfigDao, and onDestroy drops the state so that later renders do nothing. Handlers
 * that read presenterState directly must only run between the database callback in onAttach and
 * onDestroy.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.logic

import android.net.Uri

import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder
import com.alvenor.livewallpaper.screen.themeCustomization.ui.ThemeCustomizationFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.viewbinding.ViewBinding

class ThemeCustomizationPresenter(
    private val appDatabase: AppDatabase,
    private val fileStorage: FileStorage,
    val builder: ThemeCustomizationViewModelBuilder
) : BasePresenter<ThemeCustomizationFragment>() {
    /**
     * Null until the database callback in onAttach returns a theme; updateView returns early while
     * it is null, but the BGM handlers, resetPositions and onApplyClick dereference it with !!.
     */
    private var theme: Theme? = null
    private lateinit var themeConfig: ThemeConfig

    /**
     * Kept across re-attaches and replaced by restoreState, so the state a user has edited
     * outlives a new onAttach.
     */
    var _presenterState: ThemeCustomizationPresenterState? = null
    /**
     * Throws while the state is null, which is before the first theme load and after onDestroy;
     * only the checkbox handlers check for this first.
     */
    val presenterState get() = _presenterState!!

    override fun onAttach(fragment: BaseFragment<out ViewBinding>, params: Map<String, Any?>) {
        super.onAttach(fragment, params)

        // The cast throws if the "themeId" param is missing or is not a String.
        val themeId: String = params["themeId"] as String
        appDatabase.getThemeData(themeId) {
            if (it.first != null) {
                theme = it.first
                // With no stored config, a default is built from the theme itself: its position,
                // zoom and rotation are copied, and the two flags after the first true take
                // opposite values from centerRecommended; the other arguments are fixed values.
                themeConfig = it.second ?: ThemeConfig(
                    theme!!.codeName,
                    true,
                    !theme!!.centerRecommended,
                    theme!!.centerRecommended,
                    theme!!.positionX,
                    theme!!.positionY,
                    theme!!.zoom,
                    theme!!.rotation,
                    4.0,
                    "NONE",
                    -1,
                    -1,
                    1.0,
                    false
                )
                // Created only when absent, so a state set earlier by restoreState or by a
                // previous attach is not overwritten by the stored config.
                if (_presenterState == null) {
                    _presenterState = ThemeCustomizationPresenterState().apply {
                        init(themeConfig)
                    }
                }
                // The preview is loaded before the first render, which is the only one launched
                // with firstRun = true.
                view?.loadPreview(theme!!)

                GlobalScope.launch {
                    updateView(firstRun = true)
                }
            }
        }
    }

    /**
     * Every handler ends up here; each call builds a whole new model from the current state rather
     * than applying a change.
     */
    suspend fun updateView(firstRun: Boolean = false) {
        if (theme == null) {
            return
        }
        // Reads the BGM config off the main thread, then renders on the main thread
        withContext(Dispatchers.IO) {
            val bgmConfig = appDatabase.bgmConfigDao().getBGMConfig(theme!!.codeName)
                ?: BGMConfig(theme!!.codeName, false, null)
            withContext(Dispatchers.Main) {
                // Leaving the screen while the config was read has cleared the state: nothing to draw.
                val presenterState = _presenterState ?: return@withContext
                val model = builder.build(presenterState, bgmConfig)
                view?.update(model, firstRun)
            }
        }
    }

    /**
     * No null check, so a call after onDestroy throws instead of being ignored.
     */
    fun onScrollCoverageChanged(value: Int) {
        presenterState.positionState.scrollCoverage = value

        GlobalScope.launch {
            updateView()
        }
    }

    fun onCheckboxScrollingChanged(checked: Boolean) {
        // Checked once before launching and again inside, because onDestroy can clear the state
        // before the coroutine runs.
        if (_presenterState == null) return
        GlobalScope.launch {
            val presenterState = _presenterState ?: return@launch
            presenterState.positionState.scrollEnabled = checked
            if (checked) {
                presenterState.positionState.gyroscopeEnabled = false
                // Scrolling and gyroscope exclude each other, and turning scrolling on also snaps
                // the position back to the theme's defaults; resetPositions launches its own
                // render, so two updates follow.
                resetPositions()
            }

            updateView()
        }
    }

    fun onCheckboxFlipChanged(checked: Boolean) {
        if (_presenterState == null) return
        GlobalScope.launch {
            val presenterState = _presenterState ?: return@launch
            presenterState.otherState.flipEnabled = checked

            updateView()
        }
    }

    fun onCheckboxGyroscopeChanged(checked: Boolean) {
        if (_presenterState == null) return
        GlobalScope.launch {
            val presenterState = _presenterState ?: return@launch
            presenterState.positionState.gyroscopeEnabled = checked
            if (checked) {
                // Unlike scrolling, turning the gyroscope on keeps the current position.
                presenterState.positionState.scrollEnabled = false
            }

            updateView()
        }
    }

    /**
     * Launches no render, so the new values only appear in the next model built by another
     * handler.
     */
    fun onPositionChange(newPositionx: Double, newPositiony: Double) {
        presenterState.positionState.horizontalPosition = newPositionx
        presenterState.positionState.verticalPosition = newPositiony
    }

    fun onCameraZoomChange(newZoom: Double) {
        presenterState.positionState.zoomValue = newZoom
    }

    fun onOptionSelected(option: ThemeCustomizationViewModel.OptionType) {
        presenterState.selectedOption = option
        GlobalScope.launch {
            updateView()
        }
    }

    fun onRotationChanged(newRotation: Int) {
        // Stored mirrored around 180: a slider value of 30 becomes 150 and a value of 180 becomes
        // 0.
        presenterState.positionState.rotationDegrees = 180 - newRotation
        GlobalScope.launch {
            updateView()
        }
    }

    fun onFilterSelected(filterType: ThemeCustomizationViewModel.FilterType) {
        presenterState.filterState.selectedFilter = filterType
        GlobalScope.launch {
            updateView()
        }
    }

    fun onFilterIntensitySliderChange(newIntensity: Int) {
        // The value goes to the field of the filter that is currently selected; CEL_SHADE_1 and
        // CEL_SHADE_2 share one field, and any other filter drops the value but still re-renders.
        when (presenterState.filterState.selectedFilter) {
            ThemeCustomizationViewModel.FilterType.GRAYSCALE -> {
                presenterState.filterState.grayScaleIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.SCAN_LINE -> {
                presenterState.filterState.scanLineIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.BLUR -> {
                presenterState.filterState.blurIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.INTERLACE -> {
                presenterState.filterState.interlaceIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.CEL_SHADE_1 -> {
                presenterState.filterState.celShadeIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.CEL_SHADE_2 -> {
                presenterState.filterState.celShadeIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.PIXEL -> {
                presenterState.filterState.pixelIntensity = newIntensity
            }
            ThemeCustomizationViewModel.FilterType.GAMEBOY -> {
                presenterState.filterState.gbIntensity = newIntensity
            }
            else -> Unit
        }
        GlobalScope.launch {
            updateView()
        }
    }

    fun onFilterOpacitySliderChange(newOpacity: Int) {
        // Only SCAN_LINE has an opacity field; any other selection just re-renders.
        when (presenterState.filterState.selectedFilter) {
            ThemeCustomizationViewModel.FilterType.SCAN_LINE -> {
                presenterState.filterState.scanLineOpacity = newOpacity
            }
            else -> Unit
        }
        GlobalScope.launch {
            updateView()
        }
    }

    fun setAudioFile(audioFileUri: Uri) {
        // The file copy and the config insert run as two separate coroutines with no ordering
        // between them, while the display name is read on the calling thread.
        GlobalScope.launch {
            // The private file is named "bgm_" plus the theme's code name, the same name that
            // onBgmClearClick deletes.
            fileStorage.saveFileFromContentProvider(audioFileUri, "bgm_" + theme!!.codeName)
        }
        val fileName = fileStorage.getFileNameFromUri(audioFileUri)
        GlobalScope.launch {
            appDatabase
                .bgmConfigDao()
                .insertBGMConfig(BGMConfig(theme!!.codeName, true, fileName))

            updateView()
        }
    }

    fun onCheckboxBgmChanged(checked: Boolean) {
        // Only the enabled flag is written, and the render then picks it up from the DAO.
        GlobalScope.launch {
            appDatabase
                .bgmConfigDao()
                .insertOrUpdateEnabledValue(theme!!.codeName, checked)

            updateView()
        }
    }

    /**
     * Once the state is cleared, pending renders find no state and return without drawing.
     */
    override fun onDestroy() {
        super.onDestroy()
        _presenterState = null
    }

    fun onBgmClearClick() {
        // The stored file name is cleared before the file is deleted, and the render then reads a
        // config without a file.
        GlobalScope.launch {
            appDatabase
                .bgmConfigDao()
                .updateFileName(theme!!.codeName, null)
            fileStorage.deletePrivateFile("bgm_" + theme!!.codeName)

            updateView()
        }
    }

    /**
     * Restores the theme's defaults, dividing positions by 100 and negating X when flip is on: a
     * positionX of 50 with flip enabled becomes -0.5. Zoom and rotation are copied unscaled.
     */
    fun resetPositions() {
        val oldPositionX =
            if (presenterState.otherState.flipEnabled) -theme!!.positionX else theme!!.positionX
        presenterState.positionState.horizontalPosition = (oldPositionX) / 100.0
        presenterState.positionState.verticalPosition = theme!!.positionY / 100.0
        presenterState.positionState.zoomValue = theme!!.zoom
        presenterState.positionState.rotationDegrees = theme!!.rotation

        GlobalScope.launch {
            updateView()
        }
    }

    /**
     * Used to put back a saved state; because onAttach only builds a state when none exists, a
     * restored one takes precedence over the stored config.
     */
    fun restoreState(restoredPresenterState: ThemeCustomizationPresenterState) {
        _presenterState = restoredPresenterState

        GlobalScope.launch {
            updateView()
        }
    }

    fun onApplyClick() {
        // Taken now: going back clears the presenter's state, maybe before the write below runs.
        val presenterState = this.presenterState
        // Opacity is written only for SCAN_LINE, and the intensity only from the selected filter's
        // own field, with -1 for neither: BLUR at 40 writes opacity -1 and intensity 40. Positions
        // ×100 undo the /100 in resetPositions, so -0.5 is stored as -50.
        GlobalScope.launch {
            // Positions are persisted scaled by 100
            appDatabase.themeConfigDao().updateConfig(theme!!.codeName,
                presenterState.positionState.scrollEnabled,
                presenterState.positionState.gyroscopeEnabled,
                presenterState.positionState.horizontalPosition * 100.0,
                presenterState.positionState.verticalPosition * 100.0,
                presenterState.positionState.zoomValue,
                presenterState.positionState.rotationDegrees,
                presenterState.positionState.scrollCoverage.toDouble(),
                presenterState.filterState.selectedFilter.name,
                if (presenterState.filterState.selectedFilter == ThemeCustomizationViewModel.FilterType.SCAN_LINE) presenterState.filterState.scanLineOpacity else -1,
                when (presenterState.filterState.selectedFilter) {
                    ThemeCustomizationViewModel.FilterType.GRAYSCALE -> presenterState.filterState.grayScaleIntensity
                    ThemeCustomizationViewModel.FilterType.SCAN_LINE -> presenterState.filterState.scanLineIntensity
                    ThemeCustomizationViewModel.FilterType.BLUR -> presenterState.filterState.blurIntensity
                    ThemeCustomizationViewModel.FilterType.INTERLACE -> presenterState.filterState.interlaceIntensity
                    ThemeCustomizationViewModel.FilterType.CEL_SHADE_1,
                    ThemeCustomizationViewModel.FilterType.CEL_SHADE_2 -> presenterState.filterState.celShadeIntensity
                    ThemeCustomizationViewModel.FilterType.PIXEL -> presenterState.filterState.pixelIntensity
                    ThemeCustomizationViewModel.FilterType.GAMEBOY -> presenterState.filterState.gbIntensity
                    else -> -1
                },
                presenterState.otherState.stretch,
                presenterState.otherState.flipEnabled
            )
        }

        // Navigates back at once without waiting for the database write launched above.
        view?.navigateBack(true)
    }

    fun onStretchChanged(newStretch: Int) {
        // The slider value is divided by 50: 50 gives 1.0 and 100 gives 2.0.
        presenterState.otherState.stretch = newStretch.toDouble() / 50.0
        GlobalScope.launch {
            updateView()
        }
    }

    /**
     * The lock only shapes the built view model; onApplyClick passes no lock value to
     * updateConfig.
     */
    fun toggleVerticalLock() {
        presenterState.positionState.lockVerticalEnabled =
            !presenterState.positionState.lockVerticalEnabled
        GlobalScope.launch {
            updateView()
        }
    }
}
