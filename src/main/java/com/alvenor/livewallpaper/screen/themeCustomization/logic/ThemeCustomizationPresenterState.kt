/*
 * Holds the theme customization screen's editable settings as one serializable tree: the selected
 * option tab plus position, filter and other sub-states. init fills the sub-states from a stored
 * ThemeConfig by mutating the existing instances in place, so any holder of those nested objects
 * sees the new values.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.logic

import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterType
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.OptionType
import java.io.Serializable

/**
 * Data class copy() is shallow, so a copy shares the same nested state objects, and changes made
 * through one are seen by the other.
 */
data class ThemeCustomizationPresenterState(
    var selectedOption: OptionType = OptionType.POSITION,
    var positionState: PositionState = PositionState(),
    var filterState: FilterState = FilterState(),
    var otherState: OtherState = OtherState(),
    ): Serializable {

    /**
     * Leaves selectedOption and lockVerticalEnabled at their current values, since nothing here
     * assigns them.
     */
    fun init(themeConfig: ThemeConfig) {
        positionState.apply {
            scrollEnabled = themeConfig.enableScrolling
            gyroscopeEnabled = themeConfig.enableGyroscope
            // Stored positions are divided by 100.0, so a positionX of 50 becomes 0.5.
            horizontalPosition = themeConfig.positionX / 100.0
            verticalPosition = themeConfig.positionY / 100.0
            zoomValue = themeConfig.zoom
            rotationDegrees = themeConfig.rotation
            scrollCoverage = themeConfig.scrollCoverage.toInt()
        }
        
        // Each intensity takes the stored value only for the selected filter, otherwise its fixed default
        filterState.apply {
            // Kotlin's valueOf throws IllegalArgumentException when the stored filter name matches
            // no FilterType constant.
            selectedFilter = FilterType.valueOf(themeConfig.filter)
            // A negative stored intensity also falls back to the default: BLUR with intensity -1
            // gives blurIntensity 20.
            grayScaleIntensity = if (selectedFilter == FilterType.GRAYSCALE && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 0
            // Opacity is taken whenever it is non-negative, whichever filter is selected.
            scanLineOpacity = if (themeConfig.filterOpacity >= 0) themeConfig.filterOpacity else 40
            scanLineIntensity = if (selectedFilter == FilterType.SCAN_LINE && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 4
            blurIntensity = if (selectedFilter == FilterType.BLUR && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 20
            interlaceIntensity = if (selectedFilter == FilterType.INTERLACE && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 3
            // Both cel shade variants read and write the single celShadeIntensity field.
            celShadeIntensity = if (listOf(FilterType.CEL_SHADE_1, FilterType.CEL_SHADE_2).contains(selectedFilter)  && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 5
            pixelIntensity = if (selectedFilter == FilterType.PIXEL && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 2
            gbIntensity = if (selectedFilter == FilterType.GAMEBOY && themeConfig.filterIntensity >= 0) themeConfig.filterIntensity else 3
        }

        otherState.apply {
            flipEnabled = themeConfig.flip
            stretch = themeConfig.stretch
        }
    }

    /**
     * Every field is a var with a default, so a no-argument instance exists before init runs.
     */
    data class PositionState(
        var lockVerticalEnabled: Boolean = false,
        var scrollEnabled: Boolean = false,
        var gyroscopeEnabled: Boolean = true,
        var horizontalPosition: Double = 0.0,
        var verticalPosition: Double = 0.0,
        var zoomValue: Double = 1.0,
        var rotationDegrees: Int = 0,
        var scrollCoverage: Int = 0, 
    ): Serializable
    
    data class FilterState(
        var selectedFilter: FilterType = FilterType.NONE,
        var grayScaleIntensity: Int = 0,
        var scanLineOpacity: Int = 40,
        var scanLineIntensity: Int = 4,
        var blurIntensity: Int = 20,
        var interlaceIntensity: Int = 3,
        var celShadeIntensity: Int = 4,
        var pixelIntensity: Int = 4,
        var gbIntensity: Int = 3,
    ): Serializable

    data class OtherState(
        var flipEnabled: Boolean = false,
        var stretch: Double = 1.0,
    ): Serializable
}
