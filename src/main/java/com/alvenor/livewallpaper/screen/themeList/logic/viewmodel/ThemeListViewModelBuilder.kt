/*
 * Turns a ThemeListPresenterState into a ThemeListViewModel for the theme list screen. It clamps
 * the selected index and decides once whether video previews are shown. It then maps every theme
 * to an entry with labels, links, a resolution string and three buttons. A FileStorage check per
 * theme, using that theme's own hqEnabled, decides which buttons appear and what the main one
 * says. build needs at least one theme, since both coerceIn and last() throw on an empty list.
 */
package com.alvenor.livewallpaper.screen.themeList.logic.viewmodel

import android.content.Context
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenterState
import com.alvenor.livewallpaper.util.Util
import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel

/**
 * Holds the context for strings, storage for the download check, preferences for the preview mode
 * and util for the Wi-Fi check; it keeps no state between build calls.
 */
class ThemeListViewModelBuilder(
	private val context: Context,
	private val fileStorage: FileStorage,
	private val preferences: Preferences,
	private val util: Util
) {

	/**
	 * Reads the mode as a stored ordinal, with ONLY_WIFI when unset. NEVER and ALWAYS are fixed,
	 * ONLY_WIFI asks util at call time and ON_TAP follows state.showingPreview. An ordinal
	 * matching no mode gives false, and comparing ordinals ties stored values to the enum's
	 * declaration order.
	 */
	private fun showVideoPreview(state: ThemeListPresenterState): Boolean {
		return when (preferences.getInt(
			"PREF_SETTING_PREVIEW_MODE",
			Preferences.PreviewMode.ONLY_WIFI.ordinal
		)) {
			Preferences.PreviewMode.NEVER.ordinal -> false
			Preferences.PreviewMode.ONLY_WIFI.ordinal -> util.isWifiConnected()
			Preferences.PreviewMode.ON_TAP.ordinal -> state.showingPreview
			Preferences.PreviewMode.ALWAYS.ordinal -> true
			else -> false
		}
	}

	fun build(presenterState: ThemeListPresenterState): ThemeListViewModel {
		// For example, currentThemeIdx 7 with five themes becomes 4, so the previous arrow shows
		// and the next one does not. With no themes the bounds are 0 and -1, and coerceIn throws.
		val selectedIdx = presenterState.currentThemeIdx.coerceIn(0, presenterState.themes.size - 1)

		val showVideoPreview = showVideoPreview(presenterState)

		// The heading uses the last theme's group name without looking at the others.
		val groupName = presenterState.themes.last().themeData.groupName

		// One entry per theme, in order. isVideoPlaying also compares the raw, unclamped indices,
		// so it stays false while previousThemeIdx and currentThemeIdx differ. The image address
		// is a system-property base, or its default, followed by the codeName. Missing creator
		// names fall back to the unknown string.
		val themes = presenterState.themes.map { themeInPresenterState ->
			val theme = themeInPresenterState.themeData
			// Checked with this theme's own hqEnabled. It picks select or download for buttonDownloadSelect,
			// and shows delete and customize only once downloaded.
			val isDownloaded =
				fileStorage.existsTheme(theme, themeInPresenterState.hqEnabled)

			// showArrowPrevious and showArrowNext come from the selected index, not this item's position, so
			// every item carries the same pair.
			ThemeListViewModel.Theme(
				name = theme.name,
				showArrowPrevious = selectedIdx > 0,
				showArrowNext = selectedIdx < presenterState.themes.size - 1,
				isVideoPlaying = showVideoPreview
						&& presenterState.previousThemeIdx == presenterState.currentThemeIdx,
				highQualityToggle = themeInPresenterState.hqEnabled,
				previewImageUrl = System.getProperty("livewallpaper.images", "https://www.wallpaper-previews.example/") + "VLW/previews/${theme.codeName}.jpg",
				previewVideoUrl = theme.previewUrl,
				artwork = theme.artworkCreator ?: context.getString(R.string.unknown),
				artworkURL = theme.artworkURL,
				animation = theme.animationCreator ?: context.getString(R.string.unknown),
				animationURL = theme.animationURL,
				resolution = "${theme.width}x${theme.height}",
				buttonDownloadSelect = ButtonViewModel(
					if (isDownloaded) context.getString(R.string.button_select) else context.getString(
						R.string.button_download
					),
					icon = if (isDownloaded) R.drawable.ic_check else R.drawable.ic_downloaded
				),
				buttonDelete = ButtonViewModel(
					context.getString(R.string.button_delete),
					visible = isDownloaded,
					icon = R.drawable.ic_close_white
				),
				buttonCustomize = ButtonViewModel(
					context.getString(R.string.button_customize),
					visible = isDownloaded,
					icon = R.drawable.ic_settings_cog
				)
			)
		}

		// The clamped index is returned, and showVideoPreview is the same value that went into
		// every item's isVideoPlaying.
		return ThemeListViewModel(
			groupName = groupName,
			currentThemeIdx = selectedIdx,
			showVideoPreview = showVideoPreview,
			themes = themes
		)
	}
}
