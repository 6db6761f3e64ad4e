package com.alvenor.livewallpaper.util.viewmodel

/**
 * A slider: progress of max, the value it stands for and the label shown beside it.
 */
data class ProgressViewModel(
    val progress: Int,
    val max: Int,
    val formattedValue: Double,
    val currentProgressText: String,
    val progressBold: Boolean = false,
    val visible: Boolean = true,
    val enabled: Boolean = true
)
