/*
 * Holds the text for a label and whether it is shown.
 */
package com.alvenor.livewallpaper.util.viewmodel

data class TextViewModel(
    val text: String,
    val visible: Boolean = true
)
