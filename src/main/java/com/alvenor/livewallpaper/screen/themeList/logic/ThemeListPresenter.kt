/*
 * Runs a screen that pages through the themes of one group. onAttach loads the group from the
 * database, creates any missing per-theme config rows and sets the starting index, preview flag
 * and quality flag in presenterState. The click handlers change that state and then call
 * updateView, which builds a model on the Main dispatcher and pushes it to the fragment. The
 * presenter is also the download callback given to NetworkManager. The shared downloadInProgress
 * holds the codeName of the one active download: it is set after a download starts and cleared
 * when it fails, stops or succeeds. onAttach must run first, since presenterState throws while its
 * backing field is null.
 */
package com.alvenor.livewallpaper.screen.themeList.logic

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.LiveWallpaperApplication.Companion.analytics
import com.alvenor.livewallpaper.LiveWallpaperApplication.Companion.downloadInProgress
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.network.NetworkManager
import com.alvenor.livewallpaper.network.callback.ThemeDownloadCallback
import com.alvenor.livewallpaper.network.callback.ThemeDownloadCallback.FailedReason
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.Preferences.PreviewMode
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenterState.ThemeState
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder
import com.alvenor.livewallpaper.screen.themeList.ui.ThemeListFragment
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.Util
import com.alvenor.livewallpaper.util.logClick
import com.alvenor.livewallpaper.util.logSelected
import com.alvenor.livewallpaper.util.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeListPresenter(
        private val context: Context,
        private val networkManager: NetworkManager,
        private val appDatabase: AppDatabase,
        private val preferences: Preferences,
        private val fileStorage: FileStorage,
        private val util: Util,
        private val adUtils: AdUtils,
        private val builder: ThemeListViewModelBuilder) : BasePresenter<ThemeListFragment>(), ThemeDownloadCallback {

    /**
     * Non-null accessor used by every handler; the !! throws NullPointerException before onAttach
     * assigns the backing field, which is why getSelectedThemeId and getSelectedGroupId read
     * _presenterState instead.
     */
    val presenterState: ThemeListPresenterState get() = _presenterState!!
    private var _presenterState : ThemeListPresenterState? = null

    override fun onAttach(fragment: BaseFragment<out ViewBinding>, params: Map<String, Any?>) {
        super.onAttach(fragment, params)

        // groupId is required: the cast throws if the key is missing or not a String, while
        // themeId may be absent.
        val groupId = params["groupId"] as String
        val themeId = params["themeId"] as String?

        _presenterState = ThemeListPresenterState(listOf(), -1, 0,
                if (preferences.getInt("PREF_SETTING_PREVIEW_MODE", PreviewMode.ONLY_WIFI.ordinal) != PreviewMode.ON_TAP.ordinal) {
                    // True for every mode except ON_TAP, and also when the preference is unset,
                    // because the default is ONLY_WIFI; onNextClick and onPreviousClick apply the
                    // same rule to showingPreview.
                    true
                } else {
                    false
                }
        )

        val themes = appDatabase.themeDao().getAllByGroup(groupId)
        presenterState.themes = themes.map { ThemeState(it, true) }
        presenterState.themes.forEach {
            val themeData = it.themeData
            // Config rows are keyed by codeName; the first time a theme is seen, a default row is
            // written from the theme's own position, zoom, rotation and centerRecommended values.
            val config = appDatabase.themeConfigDao().getThemeConfig(themeData.codeName)
            if (config == null) {
                appDatabase.themeConfigDao().insertThemeConfig(ThemeConfig(themeData.codeName, true, !themeData.centerRecommended, themeData.centerRecommended,
                        themeData.positionX, themeData.positionY, themeData.zoom, themeData.rotation, 4.0, "NONE",
                        -1, -1, 1.0, false))
            }
            // The lookup result is not re-read after the insert, so a theme that just got its
            // default row falls back to true here.
            it.hqEnabled = config?.enableHq ?: true
        }

        if (themeId != null) {
            // indexOfFirst returns -1 when no theme has this codeName.
            presenterState.currentThemeIdx = presenterState.themes.indexOfFirst { it.themeData.codeName == themeId }
        }

        // The launch starts on Main so that showPagingOverlay also runs on the UI thread after the
        // first update.
        GlobalScope.launch(Dispatchers.Main) {
            updateView()
            view?.showPagingOverlay()
        }
    }

    internal suspend fun updateView() {
        withContext(Dispatchers.Main) {
            // The model is built before previousThemeIdx is reassigned, so the builder still sees
            // the index from the last update that showed a preview.
            val model = builder.build(presenterState)
            // previousThemeIdx only advances while a preview is shown; paging in ON_TAP mode
            // without tapping leaves it at the last previewed theme.
            if (presenterState.showingPreview) {
                presenterState.previousThemeIdx = presenterState.currentThemeIdx
            }
            view?.update(model)
        }
    }

    fun onCustomizeClick() {
        // Whether the file exists depends on the current quality flag, so a file downloaded at the
        // other quality counts as not downloaded and blocks customization.
        if (fileStorage.existsTheme(presenterState.currentTheme.themeData, presenterState.currentTheme.hqEnabled)) {
            view?.navigateToCustomization(presenterState.currentTheme.themeData.codeName)
        } else {
            view?.showAlertDialog(R.string.error, R.string.dialog_custom_center_error_not_downloaded)
        }
    }

    fun onDeleteClick() {
        view?.showAlertDialog(R.string.dialog_delete_title, R.string.dialog_delete_msg, R.string.button_delete, { _ ->
            fileStorage.deletePrivateFile(presenterState.currentTheme.themeData.codeName)
            if (preferences.getString("PREF_SELECTED_THEME") == presenterState.currentTheme.themeData.codeName) {
                preferences.putString("PREF_SELECTED_THEME", "")
            }
            GlobalScope.launch { updateView() }
            analytics.logClick("Deleted theme ${presenterState.currentTheme.themeData.getGroupAndName()}")
        }, onCancel = {})
    }

    override fun onDownloadFailed(reason: FailedReason) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                // Cleared even after the screen is destroyed, so a later download is not blocked;
                // only the view calls are skipped.
                downloadInProgress = null
                if (!isDestroyed) {
                    view?.closeDownloadProgressDialog()
                    val messageId = when (reason) {
                        FailedReason.NETWORK_ERROR -> R.string.dialog_download_error_network
                        FailedReason.CORRUPT_DOWNLOAD -> R.string.dialog_download_error_corrupt
                        FailedReason.UNSUPPORTED_VERSION -> R.string.dialog_download_error_outdated
                        else -> R.string.dialog_download_error_unknown
                    }
                    view?.showAlertDialog(title = null, messageRes = messageId)
                    updateView()
                }
            }
        }
    }

    override fun onDownloadProgress(percent: Int, currentlyDownloaded: Double, totalSize: Double, onStopClick: (AlertDialog) -> Unit) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                // A negative size means no byte counts are known and the dialog shows only the
                // percent; for 12.34 of 50.0 the text is "12.3/50.0 MB", formatted in the default
                // locale.
                val status = if (currentlyDownloaded < 0 || totalSize < 0) {
                    null
                } else {
                    "%.1f/%.1f MB".format(currentlyDownloaded, totalSize)
                }
                view?.updateDownloadProgress(percent, status, onStopClick)
            }
        }
    }

    fun onDownloadSelectClick() {
        // When the current theme is the one downloading, its partial file must not count as
        // downloaded, so the first branch is skipped.
        val isCurrentThemeDownloading = downloadInProgress == presenterState.currentTheme.themeData.codeName
        if (!isCurrentThemeDownloading && fileStorage.existsTheme(presenterState.currentTheme.themeData, presenterState.currentTheme.hqEnabled)) {
            preferences.putString("PREF_SELECTED_THEME", presenterState.currentTheme.themeData.codeName)
            if (util.isAppSelectedWallpaperApp()) {
                view?.navigateUp()
            } else {
                view?.showSetWallpaperDialog()
            }
            analytics.logSelected(presenterState.currentTheme.themeData.getGroupAndName())
        } else if (downloadInProgress != null) {
            if (downloadInProgress == presenterState.currentTheme.themeData.codeName) {
                view?.showDownloadProgress()
            } else {
                view?.showAlertDialog(title = null, messageRes = R.string.dialog_download_in_progress)
            }
        } else {
            if (adUtils.downloadLimitReached()) {
                view?.preLoadRewardedAd()
                // The !! throws if the app config has no download_limit entry.
                val entry = appDatabase.appConfigDao().getByKey("download_limit")!!
                val limit = entry.value.toInt()
                // If no download time is stored, the default is now, so elapsed time is 0 and the
                // message shows 60 minutes.
                val timeElapsedSinceLastDownload = System.currentTimeMillis() - preferences.getLong("PREF_LAST_DOWNLOAD_TIME", System.currentTimeMillis())
                view?.let {
                    val message = context.getString(R.string.dialog_download_limit)
                            .replace("{amount}", limit.toString())
                            .replace("{minutes}", (60 - round((timeElapsedSinceLastDownload / 60 / 1000).toDouble(), 0)).toInt().toString())
                    val watchAdButton = context.getString(R.string.button_watch_ad)
                    it.showAlertDialog(title = null, message = message, acceptButtonText = watchAdButton, onAccept = {
                        view?.showRewardedAd()
                        analytics.logClick("Showing rewarded ad")
                    }, onCancel = {})
                }
            } else {
                // Marks this theme as the app-wide active download right after the request is
                // made; every callback below clears the mark again.
                view?.closeDownloadProgressDialog()
                networkManager.downloadTheme(presenterState.currentTheme.themeData, presenterState.currentTheme.hqEnabled, this)
                downloadInProgress = presenterState.currentTheme.themeData.codeName
            }
        }
    }

    override fun onDownloadStopped() {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                downloadInProgress = null
                if (!isDestroyed) {
                    view?.closeDownloadProgressDialog()
                }
            }
        }
    }

    override fun onDownloadSucceed() {
        GlobalScope.launch {
            // The view is refreshed before downloadInProgress is cleared, so the builder runs
            // while the mark still holds this theme's codeName.
            updateView()
            withContext(Dispatchers.Main) {
                // The completed download is registered with adUtils before the flag is cleared,
                // ahead of the next downloadLimitReached check.
                adUtils.registerDownloadCompleted()
                downloadInProgress = null
                view?.closeDownloadProgressDialog()
                view?.showCustomizeOverlay()
            }
        }
    }

    fun onNextClick() {
        // Does nothing on the last theme; moving on resets showingPreview by the preview-mode
        // rule, so ON_TAP requires a new tap.
        if (presenterState.currentThemeIdx < presenterState.themes.size - 1) {
            val showPreviewImmediately = preferences.getInt("PREF_SETTING_PREVIEW_MODE", PreviewMode.ONLY_WIFI.ordinal) != PreviewMode.ON_TAP.ordinal
            presenterState.currentThemeIdx += 1
            presenterState.showingPreview = showPreviewImmediately
            GlobalScope.launch { updateView() }
        }
    }

    fun onPreviewImageClick() {
        // A tap reveals the preview only in ON_TAP mode; in other modes it is already showing.
        if (preferences.getInt("PREF_SETTING_PREVIEW_MODE", PreviewMode.ONLY_WIFI.ordinal) == PreviewMode.ON_TAP.ordinal) {
            presenterState.showingPreview = true
            GlobalScope.launch { updateView() }
        }
    }

    fun onPreviousClick() {
        // Does nothing on the first theme.
        if (presenterState.currentThemeIdx > 0) {
            val showPreviewImmediately = preferences.getInt("PREF_SETTING_PREVIEW_MODE", PreviewMode.ONLY_WIFI.ordinal) != PreviewMode.ON_TAP.ordinal
            presenterState.currentThemeIdx -= 1
            presenterState.showingPreview = showPreviewImmediately
            GlobalScope.launch { updateView() }
        }
    }

    /**
     * Returns null before onAttach instead of throwing.
     */
    fun getSelectedThemeId(): String? = _presenterState?.currentTheme?.themeData?.codeName

    fun getSelectedGroupId(): String? = _presenterState?.currentTheme?.themeData?.group

    fun onRewardedAdFinished() {
        // Accepting re-runs the whole select flow, so adUtils decides again whether the limit
        // still applies.
        view?.showAlertDialog(title = null, messageRes = R.string.dialog_download_limit_lifted, onAccept = { onDownloadSelectClick() })
    }

    fun onToggleQuality() {
        // Quality cannot change during any download, this theme's or another.
        if (downloadInProgress != null) return
        // A file of the current quality exists, so switching needs confirmation and deletes the
        // file, and clears the selection if it pointed at this theme, before flipping the flag.
        if (fileStorage.existsTheme(presenterState.currentTheme.themeData, presenterState.currentTheme.hqEnabled)) {
            view?.showAlertDialog(R.string.warning, R.string.dialog_quality_switch_delete, onAccept = {
                fileStorage.deletePrivateFile(presenterState.currentTheme.themeData.codeName)
                if (preferences.getString("PREF_SELECTED_THEME") == presenterState.currentTheme.themeData.codeName) {
                    preferences.putString("PREF_SELECTED_THEME", "")
                }
                presenterState.currentTheme.hqEnabled = !presenterState.currentTheme.hqEnabled
                appDatabase.themeConfigDao().setHqEnabled(presenterState.currentTheme.themeData.codeName, presenterState.currentTheme.hqEnabled)
                GlobalScope.launch { updateView() }
                analytics.logClick("Toggled HD (${presenterState.currentTheme.hqEnabled}) for ${presenterState.currentTheme.themeData.getGroupAndName()} and delete theme")
            }, onCancel = {})
        } else {
            // No file at the current quality, so the flag flips at once and is saved to the
            // theme's config row, where onAttach reads it next time.
            presenterState.currentTheme.hqEnabled = !presenterState.currentTheme.hqEnabled
            appDatabase.themeConfigDao().setHqEnabled(presenterState.currentTheme.themeData.codeName, presenterState.currentTheme.hqEnabled)
            GlobalScope.launch { updateView() }
            analytics.logClick("Toggled HD (${presenterState.currentTheme.hqEnabled}) for ${presenterState.currentTheme.themeData.getGroupAndName()}")
        }
    }
}
