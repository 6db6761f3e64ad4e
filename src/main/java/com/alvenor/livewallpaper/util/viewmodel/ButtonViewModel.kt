/*
 * Holds a button's label, visibility, enabled state and optional icon resource.
 */
package com.alvenor.livewallpaper.util.viewmodel

import androidx.annotation.DrawableRes

data class ButtonViewModel(
    val text: String,
    val visible: Boolean = true,
    val enabled: Boolean = true,
    @DrawableRes val icon: Int = 0
)
