/*
 * Holds the mutable search text and sorting that the presenter shares with the view model builder.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.logic

import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupSortingType

data class ThemeGroupListPresenterState(
        var searchText: String,
        var sortingType: ThemeGroupSortingType
)
