/*
 * Drives a screen where one theme's position, filter, background-music and other display settings
 * are edited while a GL surface previews the result. onViewCreated creates the PreviewRenderer,
 * attaches the presenter with the theme id from the navigation arguments, and setListeners wires
 * every control to a presenter method. update takes a whole ThemeCustomizationViewModel, binds
 * each control from it and copies the same values into the renderer. Presenter state outlives the
 * view in two ways: through the saved-instance bundle, and through the presenterState field, which
 * onDestroyView fills before it tears the presenter down.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SeekBar

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.databinding.FragmentThemeCustomizationBinding
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenter
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenterState
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.OptionType
import com.alvenor.livewallpaper.screen.themeCustomization.ui.adapter.FilterListAdapter
import com.alvenor.livewallpaper.screen.themeCustomization.ui.adapter.OptionListAdapter
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.bind

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ThemeCustomizationFragment : BaseFragment<FragmentThemeCustomizationBinding>() {

    /**
     * Filled by appComponent.inject in onCreate, so it can only be read from then on; an earlier
     * read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ThemeCustomizationPresenter

    @Inject
    lateinit var adUtils: AdUtils

    /**
     * navArgs reads the fragment's arguments when the property is first accessed; only themeId is
     * used here, when the presenter is attached.
     */
    val args by navArgs<ThemeCustomizationFragmentArgs>()

    /**
     * Exists only from onViewCreated until onDestroyView; each use goes through ?., so calls
     * outside that span do nothing to the preview.
     */
    private var previewRenderer: PreviewRenderer? = null

    /**
     * The presenter drops its state with the view, so it is kept here for the way back from the
     * BGM settings and handed over again through restoreState.
     */
    private var presenterState: ThemeCustomizationPresenterState? = null

    /**
     * Inflates the layout from this fragment's layoutInflater without a parent; the rest of the
     * class reaches the views through binding.
     */
    override fun getViewBinding(): FragmentThemeCustomizationBinding =
        FragmentThemeCustomizationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, which is the first place presenter and adUtils are used.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The renderer is set before the surface is created, so its GL thread sees the surface.
        previewRenderer = PreviewRenderer(requireContext())
        binding.themeCustomizationSurface.setSurfaceRenderer(previewRenderer)

        // The option tabs and the filter list both scroll horizontally, in normal rather than
        // reversed order.
        binding.themeCustomizationListOptions.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.themeCustomizationFilterList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // The presenter gets the theme id in a parameter map under the key themeId.
        presenter.onAttach(this, mapOf("themeId" to args.themeId))
        // Restored before the theme data arrives, so the presenter keeps it instead of the saved
        // config.
        (savedInstanceState?.getSerializable("presenterState") as ThemeCustomizationPresenterState?
            ?: presenterState)?.let { presenter.restoreState(it) }
        // A state from the bundle, present when the fragment is recreated, wins over
        // presenterState; with neither, restoreState is not called. The listeners come last, so no
        // event reaches the presenter before it is attached and restored.
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // The surface's rendering follows the fragment's lifecycle: onResume and onPause are
        // forwarded to it.
        binding.themeCustomizationSurface.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.themeCustomizationSurface.onPause()
    }

    override fun onDestroyView() {
        // Must be read before presenter.onDestroy is called below.
        presenterState = presenter._presenterState
        previewRenderer?.releaseResources()
        // After this, the ?. calls in loadPreview and update no longer reach a renderer.
        previewRenderer = null
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // _presenterState is tried first; when it is null, the copy that onDestroyView kept is
        // saved instead.
        outState.putSerializable("presenterState", presenter._presenterState ?: presenterState)
    }

    fun loadPreview(theme: Theme) {
        if (isFinishing) return
        // Hands the theme to the renderer to play; this is skipped while finishing or once the
        // renderer has been released.
        previewRenderer?.updatePlayingTheme(theme)
    }

    fun navigateBack(applied: Boolean) {
        navigateUp()
    }

    /**
     * Each call rebinds every section from the whole model and pushes the same values into the
     * preview, so the model has to be complete, not a diff. firstRun defaults to false and only
     * decides whether drawables jump to their end state.
     */
    fun update(model: ThemeCustomizationViewModel, firstRun: Boolean = false) {
        if (isFinishing) return

        // The adapters are swapped, not set, so the lists keep their scroll position.
        binding.themeCustomizationListOptions.swapAdapter(
            OptionListAdapter(model.options, model.selectedOption).apply {
                // The adapter is built from model.selectedOption, so a tap changes the highlight
                // only after a later update brings a model with the new selection.
                onOptionSelected { presenter.onOptionSelected(it) }
            }, false
        )
        // At most one of the four containers is shown: the one for the selected option, or none if
        // the option is some other OptionType value.
        binding.themeCustomizationContainerPosition.visibility =
            if (model.selectedOption == OptionType.POSITION) VISIBLE else GONE
        binding.themeCustomizationContainerFilters.visibility =
            if (model.selectedOption == OptionType.FILTERS) VISIBLE else GONE
        binding.themeCustomizationContainerBgm.visibility =
            if (model.selectedOption == OptionType.BGM) VISIBLE else GONE
        binding.themeCustomizationContainerOther.visibility =
            if (model.selectedOption == OptionType.OTHER) VISIBLE else GONE

        binding.themeCustomizationDebugPosition.text = model.debugPos

        // position
        with(model.positionModel) {
            binding.themeCustomizationLabelPositionInfo.text = guideText
            binding.themeCustomizationCheckboxScrolling.bind(scrollCheckbox)
            binding.themeCustomizationPositionSliderScrollCoverage.bind(scrollCoverage)
            binding.themeCustomizationPositionLabelCoveragePercent.text = scrollCoverage.currentProgressText
            binding.themeCustomizationCheckboxGyroscope.bind(gyroscopeCheckbox)
            binding.themeCustomizationPositionSliderRotation.bind(rotationDegrees)
            binding.themeCustomizationPositionLabelRotation.text = rotationDegrees.currentProgressText
            binding.themeCustomizationPositionButtonReset.bind(resetButton)
            // The lock button is dimmed to half opacity while lockVertical is false; for example,
            // false gives alpha 0.5.
            binding.themeCustomizationButtonLockVertical.alpha = if (lockVertical) 1.0f else 0.5f

            // The renderer gets the positioning flags before it gets the camera position and zoom
            // from the same model.
            previewRenderer?.enablePositioning = positioningEnabled
            previewRenderer?.lockVertical = lockVertical
            previewRenderer?.updateCameraHorizontalPosition(positionX)
            previewRenderer?.updateCameraVerticalPosition(positionY)
            previewRenderer?.updateCameraZoom(zoom)
            // The renderer takes formattedValue, the number the slider stands for, while the
            // SeekBar holds only the integer progress.
            previewRenderer?.updateWallpaperRotation(rotationDegrees.formattedValue)
        }

        // filters
        with(model.filterModel) {
            binding.themeCustomizationFilterList.swapAdapter(
                FilterListAdapter(filterList, selectedFilter).apply {
                    // The filter list works like the options above: the highlight follows
                    // model.selectedFilter, not the tap itself.
                    onFilterSelected { presenter.onFilterSelected(it) }
                }, false
            )
            // The bold labels mark the sliders the selected filter uses.
            val opacityStyle = if (opacitySlider.progressBold) Typeface.BOLD else Typeface.NORMAL
            // bind sets progress from the model; onUserProgress ignores changes that are not from
            // the user, so this does not call the presenter back.
            binding.themeCustomizationFilterSliderOpacity.bind(opacitySlider)
            binding.themeCustomizationFilterSliderOpacityName.setTypeface(null, opacityStyle)
            binding.themeCustomizationFilterSliderOpacityValue.setTypeface(null, opacityStyle)
            binding.themeCustomizationFilterSliderOpacityValue.text = opacitySlider.currentProgressText
            val intensityStyle = if (intensitySlider.progressBold) Typeface.BOLD else Typeface.NORMAL
            binding.themeCustomizationFilterSliderIntensity.bind(intensitySlider)
            binding.themeCustomizationFilterSliderIntensityName.setTypeface(null, intensityStyle)
            binding.themeCustomizationFilterSliderIntensityValue.setTypeface(null, intensityStyle)
            binding.themeCustomizationFilterSliderIntensityValue.text = intensitySlider.currentProgressText

            // The values are set first, since setFilter builds the passes from them.
            previewRenderer?.setFilterOpacity(opacitySlider.progress)
            previewRenderer?.setFilterIntensity(intensitySlider.progress)
            previewRenderer?.setFilter(selectedFilter)
        }

        // bgm
        with(model.bgmModel) {
            binding.themeCustomizationCheckboxBgm.bind(enableCheckbox)
            // The file label takes both its text and its visibility from currentMusicLabel.
            binding.themeCustomizationLabelFilename.bind(currentMusicLabel)
            binding.themeCustomizationButtonBgmClear.bind(clearButton)
            // The clear and set buttons take their text, visibility and enabled state from their
            // models.
            binding.themeCustomizationButtonBgmSet.bind(setButton)
        }

        // other
        with(model.otherModel) {
            binding.themeCustomizationOtherCheckboxFlip.bind(flipCheckbox)
            binding.themeCustomizationOtherSliderStretch.bind(stretchSlider)
            binding.themeCustomizationOtherLabelStretchPercent.text = stretchSlider.currentProgressText

            // Flip comes from the checkbox model's checked value and stretch from the slider's
            // formattedValue, not from the views.
            previewRenderer?.setWallpaperFlipped(flipCheckbox.checked)
            previewRenderer?.setWallpaperStretch(stretchSlider.formattedValue)
        }

        // The checkboxes show their first state at once, without the check animation.
        if (firstRun) binding.root.jumpDrawablesToCurrentState()
    }

    private fun setListeners() {
        // Checkboxes report clicks only, so setting them from the model doesn't call back.
        binding.themeCustomizationCheckboxScrolling.setOnClickListener {
            // A CheckBox toggles itself before its click listener runs, so isChecked here is
            // already the new value.
            presenter.onCheckboxScrollingChanged(binding.themeCustomizationCheckboxScrolling.isChecked)
        }
        binding.themeCustomizationCheckboxGyroscope.setOnClickListener {
            presenter.onCheckboxGyroscopeChanged(binding.themeCustomizationCheckboxGyroscope.isChecked)
        }
        // The sliders pass their raw integer progress to the presenter, not formattedValue.
        binding.themeCustomizationPositionSliderScrollCoverage.setOnSeekBarChangeListener(
            onUserProgress { presenter.onScrollCoverageChanged(it) })
        binding.themeCustomizationPositionSliderRotation.setOnSeekBarChangeListener(
            onUserProgress { presenter.onRotationChanged(it) })
        binding.themeCustomizationPositionButtonReset.setOnClickListener { presenter.resetPositions() }
        // The presenter toggles the lock; the button's look changes only when update applies
        // lockVertical.
        binding.themeCustomizationButtonLockVertical.setOnClickListener { presenter.toggleVerticalLock() }
        // Drag and pinch move the preview camera, which reports the new values to the presenter;
        // lifting the finger redraws the screen with them.
        binding.themeCustomizationSurface.setOnTouchListener { _, event ->
            previewRenderer?.onTouchEvent(
                event,
                { x, y -> presenter.onPositionChange(x, y) },
                { presenter.onCameraZoomChange(it) },
                { GlobalScope.launch { presenter.updateView() } }
            )
            // Every touch is consumed, so the surface keeps getting the rest of each gesture after
            // ACTION_DOWN.
            true
        }

        binding.themeCustomizationFilterSliderOpacity.setOnSeekBarChangeListener(
            onUserProgress { presenter.onFilterOpacitySliderChange(it) })
        binding.themeCustomizationFilterSliderIntensity.setOnSeekBarChangeListener(
            onUserProgress { presenter.onFilterIntensitySliderChange(it) })

        binding.themeCustomizationCheckboxBgm.setOnClickListener {
            presenter.onCheckboxBgmChanged(binding.themeCustomizationCheckboxBgm.isChecked)
        }
        // Set before the button below can start the picker, so a picked file reaches
        // presenter.setAudioFile.
        onAudioFilePicked = { presenter.setAudioFile(it) }
        binding.themeCustomizationButtonBgmSet.setOnClickListener { launchAudioFilePicker() }
        binding.themeCustomizationButtonBgmClear.setOnClickListener { presenter.onBgmClearClick() }
        binding.themeCustomizationImgBgmSettings.setOnClickListener {
            navigate(ThemeCustomizationFragmentDirections.actionThemeCustomizationToSettingsBgm())
        }

        binding.themeCustomizationOtherCheckboxFlip.setOnClickListener {
            presenter.onCheckboxFlipChanged(binding.themeCustomizationOtherCheckboxFlip.isChecked)
        }
        binding.themeCustomizationOtherSliderStretch.setOnSeekBarChangeListener(
            onUserProgress { presenter.onStretchChanged(it) })

        // Apply goes through the presenter, while cancel leaves directly without telling the
        // presenter.
        binding.themeCustomizationButtonApply.setOnClickListener { presenter.onApplyClick() }
        binding.themeCustomizationButtonCancel.setOnClickListener { navigateBack(false) }
    }

    /**
     * Passes on only the user's moves, so setting a slider from the model doesn't call back.
     */
    private fun onUserProgress(onChanged: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // Required by the listener interface; the start and end of a drag are not reported.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // For example, bind setting progress 40 gives fromUser false and nothing happens,
            // while a drag to 55 calls onChanged(55).
            if (fromUser) onChanged(progress)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
}
