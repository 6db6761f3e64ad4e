/*
 * Maps a plain integer or a menu item resource id to one of four sorting modes, and tells whether
 * themes should be shown grouped; unknown values of either kind fall back to GroupAlphabetical.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui

import com.alvenor.livewallpaper.R

/**
 * groupThemes is true only for GroupAlphabetical; id and itemId are the two keys that parse and
 * parseItemId match against.
 */
sealed class ThemeGroupSortingType(val id: Int, val itemId: Int, val groupThemes: Boolean) {

    object GroupAlphabetical : ThemeGroupSortingType(0, R.id.sorting_group_alphabetical, true)
    object SingleAlphabetical : ThemeGroupSortingType(1, R.id.sorting_single_alphabetical, false)
    object SingleNewest : ThemeGroupSortingType(2, R.id.sorting_single_newest, false)
    object SingleDownloads : ThemeGroupSortingType(3, R.id.sorting_single_downloads, false)

    companion object {
        /**
         * Example: parse(2) returns SingleNewest, while parse(7) or parse(-1) returns
         * GroupAlphabetical.
         */
        fun parse(id: Int): ThemeGroupSortingType {
            return when (id) {
                GroupAlphabetical.id -> GroupAlphabetical
                SingleAlphabetical.id -> SingleAlphabetical
                SingleNewest.id -> SingleNewest
                SingleDownloads.id -> SingleDownloads
                else -> GroupAlphabetical
            }
        }

        /**
         * Compares against the R.id values, so any other menu item also yields GroupAlphabetical.
         */
        fun parseItemId(itemId: Int): ThemeGroupSortingType {
            return when (itemId) {
                GroupAlphabetical.itemId -> GroupAlphabetical
                SingleAlphabetical.itemId -> SingleAlphabetical
                SingleNewest.itemId -> SingleNewest
                SingleDownloads.itemId -> SingleDownloads
                else -> GroupAlphabetical
            }
        }
    }
}
