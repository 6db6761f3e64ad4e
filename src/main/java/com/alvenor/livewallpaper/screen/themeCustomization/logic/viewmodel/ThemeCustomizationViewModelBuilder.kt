/*
 * Turns the presenter's customization state and the background-music config into one view model
 * for the theme customization screen, with labels taken from the Context's string resources. build
 * is the only public entry point. It calls one private builder for each section (position,
 * filters, background music, other), plus the tab list and a debug position string, and each
 * builder reads only its own part of the state. The filter section uses two lookups keyed by the
 * selected filter: one gives the slider's current value and the other its maximum. The builder
 * holds nothing but the Context, so it can be called again on every state change.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel

import android.content.Context
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenterState
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterType
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterType.*
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.OptionType.*
import com.alvenor.livewallpaper.util.round
import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel
import com.alvenor.livewallpaper.util.viewmodel.CheckboxViewModel
import com.alvenor.livewallpaper.util.viewmodel.ProgressViewModel
import com.alvenor.livewallpaper.util.viewmodel.TextViewModel

/**
 * The Context is used only for getString lookups.
 */
class ThemeCustomizationViewModelBuilder(private val context: Context) {

	/**
	 * The sections are built independently and none reads another's result, so the order of these
	 * arguments has no effect.
	 */
	fun build(
		presenterState: ThemeCustomizationPresenterState,
		bgmConfig: BGMConfig
	): ThemeCustomizationViewModel {
		return ThemeCustomizationViewModel(
			options = getOptions(), selectedOption = presenterState.selectedOption,
			positionModel = buildPositionModel(presenterState),
			filterModel = buildFilterModel(presenterState),
			bgmModel = buildBgmModel(bgmConfig),
			otherModel = buildOtherModel(presenterState),
			debugPos = getDebugPos(presenterState)
		)
	}

	/**
	 * Returns one entry per OptionType, in declaration order. The when is an exhaustive
	 * expression, so a new OptionType will not compile until it is given a label here.
	 */
	private fun getOptions(): List<Pair<ThemeCustomizationViewModel.OptionType, String>> {
		return ThemeCustomizationViewModel.OptionType.values().map {
			val text = when (it) {
				POSITION -> context.getString(R.string.theme_customization_option_position)
				FILTERS -> context.getString(R.string.theme_customization_option_filters)
				BGM -> context.getString(R.string.bgm_title)
				OTHER -> context.getString(R.string.theme_customization_option_other)
			}
			return@map it to text
		}
	}

	private fun buildPositionModel(
		state: ThemeCustomizationPresenterState
	): ThemeCustomizationViewModel.PositionViewModel {

		// This is true only when scrolling is off and the POSITION tab is selected. With scrolling
		// on, it is false on every tab, so free positioning is disabled.
		val scrollLocked = !state.positionState.scrollEnabled
				&& state.selectedOption == ThemeCustomizationViewModel.OptionType.POSITION

		return ThemeCustomizationViewModel.PositionViewModel(
			positioningEnabled = scrollLocked,
			lockVertical = state.positionState.lockVerticalEnabled,
			positionX = state.positionState.horizontalPosition,
			positionY = state.positionState.verticalPosition,
			zoom = state.positionState.zoomValue,
			scrollCheckbox = CheckboxViewModel(
				text = context.getString(R.string.checkbox_enable_scrolling),
				checked = state.positionState.scrollEnabled
			),
			scrollCoverage = ProgressViewModel(
				progress = state.positionState.scrollCoverage,
				max = 9,
				formattedValue = state.positionState.scrollCoverage.toDouble(),
				currentProgressText = "${100 - (state.positionState.scrollCoverage * 10)}%",
				enabled = state.positionState.scrollEnabled
			),
			gyroscopeCheckbox = CheckboxViewModel(
				text = context.getString(R.string.checkbox_enable_gyroscope),
				checked = state.positionState.gyroscopeEnabled
			),
			guideText = context.getString(
				if (state.positionState.scrollEnabled) R.string.theme_customization_position_cant_move
				else R.string.theme_customization_position_free_move
			),
			rotationDegrees = ProgressViewModel(
				progress = 180 - state.positionState.rotationDegrees, // 0º sits in the middle of the 0..360 bar
				max = 360,
				formattedValue = state.positionState.rotationDegrees.toDouble(),
				currentProgressText = "${state.positionState.rotationDegrees}º",
				enabled = !state.positionState.scrollEnabled
			),
			resetButton = ButtonViewModel(
				text = context.getString(R.string.button_reset),
				enabled = !state.positionState.scrollEnabled
			)
		)
	}

	private fun buildFilterModel(
		state: ThemeCustomizationPresenterState
	): ThemeCustomizationViewModel.FilterViewModel {
		// Both values are keyed on the selected filter. NONE, SEPIA, INVERTED, RETRO and ENGRAVED
		// get 0 for each, which gives a 0..0 slider.
		val selectedValue = getSelectedIntensity(state.filterState)
		val maxValue = getMaxIntensity(state.filterState)
		val types = generateFilterTypeList()

		return ThemeCustomizationViewModel.FilterViewModel(
			filterList = types,
			selectedFilter = state.filterState.selectedFilter,
			opacitySlider = ProgressViewModel(
				progress = state.filterState.scanLineOpacity,
				max = 100,
				formattedValue = state.filterState.scanLineOpacity.toDouble(),
				currentProgressText = "${state.filterState.scanLineOpacity}%",
				progressBold = state.filterState.selectedFilter == FilterType.SCAN_LINE
			),
			intensitySlider = ProgressViewModel(
				progress = selectedValue,
				max = maxValue,
				formattedValue = selectedValue.toDouble(),
				currentProgressText = "$selectedValue",
				progressBold = state.filterState.selectedFilter in
					listOf(
						FilterType.GRAYSCALE, FilterType.BLUR, FilterType.SCAN_LINE, FilterType.INTERLACE,
						FilterType.CEL_SHADE_1, FilterType.CEL_SHADE_2, FilterType.PIXEL, FilterType.GAMEBOY
					)
			)
		)
	}

	/**
	 * Returns one entry per FilterType, in declaration order. The when is exhaustive, and text and
	 * iconId are vals that the compiler requires every branch to assign.
	 */
	private fun generateFilterTypeList(): List<ThemeCustomizationViewModel.FilterViewModel.FilterTypeViewModel> {
		return ThemeCustomizationViewModel.FilterType.values().map {
			val text: String
			val iconId: Int

			when (it) {
				NONE -> {
					text = context.getString(R.string.none)
					iconId = R.drawable.ic_filter_none
				}
				GRAYSCALE -> {
					text = context.getString(R.string.theme_customization_filter_grayscale)
					iconId = R.drawable.ic_filter_grayscale
				}
				SEPIA -> {
					text = context.getString(R.string.theme_customization_filter_sepia)
					iconId = R.drawable.ic_filter_sepia
				}
				INVERTED -> {
					text = context.getString(R.string.theme_customization_filter_inverted)
					iconId = R.drawable.ic_filter_inverted
				}
				SCAN_LINE -> {
					text = context.getString(R.string.theme_customization_filter_scan_line)
					iconId = R.drawable.ic_filter_scan_line
				}
				BLUR -> {
					text = context.getString(R.string.theme_customization_filter_blur)
					iconId = R.drawable.ic_filter_blur
				}
				INTERLACE -> {
					text = context.getString(R.string.theme_customization_filter_interlace)
					iconId = R.drawable.ic_filter_interlace
				}
				CEL_SHADE_1 -> {
					// Both cel-shade entries share one string and fill its literal "{number}"
					// placeholder with 1 or 2. If a translation lacks the placeholder, the two
					// labels come out the same.
					text = context.getString(R.string.theme_customization_filter_cel_shade)
						.replace("{number}", "1")
					iconId = R.drawable.ic_filter_cel_shade_1
				}
				CEL_SHADE_2 -> {
					text = context.getString(R.string.theme_customization_filter_cel_shade)
						.replace("{number}", "2")
					iconId = R.drawable.ic_filter_cel_shade_2
				}
				PIXEL -> {
					text = context.getString(R.string.theme_customization_filter_pixel)
					iconId = R.drawable.ic_filter_grid
				}
				RETRO -> {
					text = context.getString(R.string.theme_customization_filter_retro)
					iconId = R.drawable.ic_filter_retro
				}
				GAMEBOY -> {
					text = context.getString(R.string.theme_customization_filter_gb)
					iconId = R.drawable.ic_filter_gb
				}
				ENGRAVED -> {
					text = context.getString(R.string.theme_customization_filter_engraved)
					iconId = R.drawable.ic_filter_engraved
				}
			}

			return@map ThemeCustomizationViewModel.FilterViewModel.FilterTypeViewModel(
				it, text, iconId
			)
		}
	}

	/**
	 * Sets the upper bound of the intensity slider. For example, BLUR gives a 0..80 range for
	 * blurIntensity.
	 */
	private fun getMaxIntensity(state: ThemeCustomizationPresenterState.FilterState): Int {
		return when (state.selectedFilter) {
			GRAYSCALE -> 3
			SCAN_LINE -> 8
			BLUR -> 80
			INTERLACE -> 50
			CEL_SHADE_1, CEL_SHADE_2 -> 10
			PIXEL -> 5
			GAMEBOY -> 10
			else -> 0
		}
	}

	/**
	 * Each filter reads its own stored field, so switching filters shows that filter's last value.
	 * CEL_SHADE_1 and CEL_SHADE_2 share celShadeIntensity, so they also share one value.
	 */
	private fun getSelectedIntensity(state: ThemeCustomizationPresenterState.FilterState): Int {
		return when (state.selectedFilter) {
			GRAYSCALE -> state.grayScaleIntensity
			BLUR -> state.blurIntensity
			SCAN_LINE -> state.scanLineIntensity
			INTERLACE -> state.interlaceIntensity
			CEL_SHADE_1, CEL_SHADE_2 -> state.celShadeIntensity
			PIXEL -> state.pixelIntensity
			GAMEBOY -> state.gbIntensity
			else -> 0
		}
	}

	/**
	 * With no file set, the label falls back to the "none" string and the clear button is
	 * disabled. The set button is always enabled.
	 */
	private fun buildBgmModel(bgmConfig: BGMConfig): ThemeCustomizationViewModel.BgmViewModel {
		return ThemeCustomizationViewModel.BgmViewModel(
			enableCheckbox = CheckboxViewModel(
				text = context.getString(R.string.bgm_enable),
				checked = bgmConfig.enabled
			),
			currentMusicLabel = TextViewModel(
				text = bgmConfig.fileName ?: context.getString(R.string.none)
			),
			clearButton = ButtonViewModel(
				text = context.getString(R.string.button_clear),
				enabled = bgmConfig.fileName != null
			),
			setButton = ButtonViewModel(
				text = context.getString(R.string.button_set),
				enabled = true
			)
		)
	}

	private fun buildOtherModel(
		state: ThemeCustomizationPresenterState
	): ThemeCustomizationViewModel.OtherViewModel {
		return ThemeCustomizationViewModel.OtherViewModel(
			flipCheckbox = CheckboxViewModel(
				text = context.getString(R.string.theme_customization_other_flip),
				checked = state.otherState.flipEnabled
			),
			stretchSlider = ProgressViewModel(
				progress = (state.otherState.stretch * 50).toInt(),
				max = 100,
				formattedValue = state.otherState.stretch,
				currentProgressText = "x${state.otherState.stretch}"
			)
		)
	}


	/**
	 * The string has the form "x, y, degreesº, xzoom". Both positions go through the project's
	 * round helper with 3, while rotation and zoom are printed unchanged.
	 */
	private fun getDebugPos(
		state: ThemeCustomizationPresenterState
	): String {
		return "${round(state.positionState.horizontalPosition, 3)}, " +
				"${round(state.positionState.verticalPosition, 3)}, " +
				"${state.positionState.rotationDegrees}º, " +
				"x${state.positionState.zoomValue}"
	}
}
