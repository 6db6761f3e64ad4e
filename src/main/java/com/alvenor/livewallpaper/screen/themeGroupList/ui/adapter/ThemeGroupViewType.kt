/*
 * Integer ids that tell apart the adapter's two row view types.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui.adapter

sealed class ThemeGroupViewType(val id: Int) {
    object Group: ThemeGroupViewType(0)
    object Single: ThemeGroupViewType(1)
}
