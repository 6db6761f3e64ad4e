/*
 * Holds the editable state of a theme customization screen: option tabs paired with display
 * strings, the selected tab, and one sub-model per tab for position, filters, background music and
 * other settings. The outer class and the four section classes use var properties, so callers can
 * change state in place, and data class equality compares every constructor field.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel

import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel
import com.alvenor.livewallpaper.util.viewmodel.CheckboxViewModel
import com.alvenor.livewallpaper.util.viewmodel.ProgressViewModel
import com.alvenor.livewallpaper.util.viewmodel.TextViewModel

data class ThemeCustomizationViewModel(
  var options: List<Pair<OptionType, String>>,
  var selectedOption: OptionType,
  var positionModel: PositionViewModel,
  var filterModel: FilterViewModel,
  var bgmModel: BgmViewModel,
  var otherModel: OtherViewModel,
  var debugPos: String
) {

  data class PositionViewModel(
    var positioningEnabled: Boolean,
    var lockVertical: Boolean,
    var positionX: Double,
    var positionY: Double,
    var zoom: Double,
    var scrollCheckbox: CheckboxViewModel,
    var scrollCoverage: ProgressViewModel,
    var gyroscopeCheckbox: CheckboxViewModel,
    var guideText: String,
    var rotationDegrees: ProgressViewModel,
    var resetButton: ButtonViewModel
  )

  data class FilterViewModel(
    var filterList: List<FilterTypeViewModel>,
    var selectedFilter: FilterType,
    var opacitySlider: ProgressViewModel,
    var intensitySlider: ProgressViewModel
  ) {
    /**
     * Unlike the classes around it, this one uses val properties, so a filter entry is replaced
     * rather than edited.
     */
    data class FilterTypeViewModel(
      val type: FilterType,
      val name: String,
      val image: Int
    )
  }

  data class BgmViewModel(
    var enableCheckbox: CheckboxViewModel,
    var currentMusicLabel: TextViewModel,
    var clearButton: ButtonViewModel,
    var setButton: ButtonViewModel
  )

  data class OtherViewModel(
    var flipCheckbox: CheckboxViewModel,
    var stretchSlider: ProgressViewModel
  )

  /**
   * selectedOption holds one of these values, and each pair in options couples a value with its
   * display string.
   */
  enum class OptionType {
    POSITION,
    FILTERS,
    BGM,
    OTHER,
  }

  /**
   * selectedFilter holds one of these values; NONE is one choice among them, and ordinals follow
   * this declaration order.
   */
  enum class FilterType {
    NONE,
    GRAYSCALE,
    SEPIA,
    INVERTED,
    SCAN_LINE,
    BLUR,
    INTERLACE,
    CEL_SHADE_1,
    CEL_SHADE_2,
    PIXEL,
    RETRO,
    GAMEBOY,
    ENGRAVED,
  }

}
