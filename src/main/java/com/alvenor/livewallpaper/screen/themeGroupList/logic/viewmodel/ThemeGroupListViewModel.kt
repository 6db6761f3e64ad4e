/*
 * Plain state holder for the theme group list screen: an optional notice type, the selected label
 * and value, the rows to show, and a single-mode flag.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel

import androidx.lifecycle.ViewModel

data class ThemeGroupListViewModel(
    var infoType: InfoType?,
    var selectedType: String,
    var selectedValue: String,
    var themes: List<ThemeItemViewModel>,
    var singleMode: Boolean
) : ViewModel() {

	data class ThemeItemViewModel(
			var groupCodename: String,
			var themeCodename: String?,
			var name: String,
			var isNew: Boolean
	) : ViewModel()

	enum class InfoType {
		WALLPAPER_NOT_SET
	}
}
