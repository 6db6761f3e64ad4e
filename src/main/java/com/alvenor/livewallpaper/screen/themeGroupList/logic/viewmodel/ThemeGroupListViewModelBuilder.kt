/*
 * Turns the loaded themes and the presenter's search and sort state into a
 * ThemeGroupListViewModel, reading the current selection and shuffle settings from preferences.
 * build fills each field from its own helper. The row list is grouped when the sorting type asks
 * for it, filtered by the search text, sorted, and then mapped to items. An item is marked new if
 * its theme was added within the last week.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel

import android.content.Context
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenterState
import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupSortingType
import com.alvenor.livewallpaper.util.Util

class ThemeGroupListViewModelBuilder(
        private val context: Context,
        private val preferences: Preferences,
        private val util: Util
) {

	fun build(themes: List<Theme>, presenterState: ThemeGroupListPresenterState): ThemeGroupListViewModel {
		val sortingType = presenterState.sortingType

		return ThemeGroupListViewModel(
				getInfoType(),
				getSelectedTypeLabel(),
				getSelectedValue(themes),
				buildThemeList(themes, presenterState, sortingType),
				sortingType !is ThemeGroupSortingType.GroupAlphabetical
		)
	}

	/**
	 * The notice appears only when a theme has been chosen but this app is not the active
	 * wallpaper; otherwise the result is null.
	 */
	fun getInfoType(): ThemeGroupListViewModel.InfoType? = if (!preferences.getString("PREF_SELECTED_THEME").isNullOrBlank() && !util.isAppSelectedWallpaperApp()) ThemeGroupListViewModel.InfoType.WALLPAPER_NOT_SET else null

	private fun buildThemeList(themes: List<Theme>, presenterState: ThemeGroupListPresenterState, type: ThemeGroupSortingType): List<ThemeGroupListViewModel.ThemeItemViewModel> {
		// A row stays if its group name or name matches the search text. It also stays if any
		// theme in the same group matches by group-and-name, by name or by any comma-separated
		// keyword. So a grouped row remains visible when only one of its members matches.
		return groupThemes(themes, type).filter {
			it.groupName.contains(presenterState.searchText, ignoreCase = true) ||
					it.name.contains(presenterState.searchText, ignoreCase = true) ||
					themes.filter { theme -> theme.group == it.group }.any { theme ->
						theme.getGroupAndName().contains(presenterState.searchText, ignoreCase = true) ||
								theme.name.contains(presenterState.searchText, ignoreCase = true) ||
								theme.keywords.split(",").any { keyword -> keyword.trim().contains(presenterState.searchText, ignoreCase = true) }
					}
		}.let { filteredThemes ->
			sortBySortingType(filteredThemes, type)
		}.map {
			// addedOn is in seconds, so it is multiplied by 1000 before the comparison. With a
			// 604800000 ms window, a theme added three days ago counts as new. Grouped rows carry
			// no theme codename.
			ThemeGroupListViewModel.ThemeItemViewModel(
					it.group,
					if (type.groupThemes) null else it.codeName,
					if (type.groupThemes) it.groupName else it.getGroupAndName(),
					System.currentTimeMillis() - NEW_LABEL_TIME_MILLIS < it.addedOn * 1000L // seconds to milliseconds
			)
		}
	}

	private fun getSelectedTypeLabel(): String = if (preferences.getBoolean("PREF_THEME_SHUFFLE_ENABLED", false) && !preferences.getString("PREF_THEME_SHUFFLE_SELECTED", null).isNullOrBlank()) {
		context.getString(R.string.selected_shuffle)
	} else {
		context.getString(R.string.selected_theme)
	}

	/**
	 * Shuffle wins only if it is enabled and its selection is non-blank. Otherwise the selected
	 * theme is looked up by codename, falling back to the none string.
	 */
	private fun getSelectedValue(themes: List<Theme>) = if (preferences.getBoolean("PREF_THEME_SHUFFLE_ENABLED", false) && !preferences.getString("PREF_THEME_SHUFFLE_SELECTED", null).isNullOrBlank()) {
		preferences.getString("PREF_THEME_SHUFFLE_SELECTED", null) ?: context.getString(R.string.none)
	} else {
		themes.firstOrNull { it.codeName == preferences.getString("PREF_SELECTED_THEME") }?.getGroupAndName() ?: context.getString(R.string.none)
	}

	/**
	 * distinctBy keeps the first theme of each group, which then stands for the whole group.
	 */
	private fun groupThemes(themes: List<Theme>, type: ThemeGroupSortingType) =
			if (type.groupThemes) themes.distinctBy { it.group } else themes

	private fun sortBySortingType(themes: List<Theme>, type: ThemeGroupSortingType) = when (type) {
		ThemeGroupSortingType.GroupAlphabetical -> themes.sortedBy { it.groupName }
		ThemeGroupSortingType.SingleAlphabetical -> themes.sortedBy { it.getGroupAndName() }
		ThemeGroupSortingType.SingleNewest -> themes.sortedByDescending { it.addedOn }
		ThemeGroupSortingType.SingleDownloads -> themes.sortedByDescending { it.downloads }
	}

	companion object {
		const val NEW_LABEL_TIME_MILLIS = 604800000
	}
}
