/*
 * Holds a checkbox's label, checked state, visibility and enabled state.
 */
package com.alvenor.livewallpaper.util.viewmodel

data class CheckboxViewModel(
    val text: String,
    val checked: Boolean,
    val visible: Boolean = true,
    val enabled: Boolean = true
)
