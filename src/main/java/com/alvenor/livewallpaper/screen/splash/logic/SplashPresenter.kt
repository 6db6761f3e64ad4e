/*
 * Runs the splash startup sequence: fetch the remote config, gate on app version, then fetch the
 * theme list and move on to the theme group list. Each network result comes back through the
 * callback methods, which fall back to the config and themes cached in the database when a request
 * fails. Database reads and writes run on the IO dispatcher and switch to Main before touching the
 * view. The view is always reached through a null check, so a result arriving after the view is
 * gone shows nothing.
 */
package com.alvenor.livewallpaper.screen.splash.logic

import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.network.NetworkManager
import com.alvenor.livewallpaper.network.callback.ConfigCallback
import com.alvenor.livewallpaper.network.callback.ThemeListCallback
import com.alvenor.livewallpaper.network.model.response.ConfigResponse
import com.alvenor.livewallpaper.network.model.response.ThemeListResponse
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.entities.AppConfig
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.splash.ui.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPresenter(
    private val networkManager: NetworkManager,
    val appDatabase: AppDatabase,
    private val fileStorage: FileStorage,
) : BasePresenter<SplashFragment>(), ConfigCallback, ThemeListCallback {

    override fun onAttach(
        fragment: BaseFragment<out ViewBinding>,
        params: Map<String, Any?>,
    ) {
        super.onAttach(fragment, params)

        // Legacy theme files are cleared before the config request starts, so this runs even when
        // the request later fails.
        fileStorage.deleteLegacyThemes()
        networkManager.getConfig(
            "VLW",
            this
        )
    }

    override fun onConfigRetrieveFailed() {
        GlobalScope.launch(Dispatchers.IO) {
            // With no cached config there is nothing to check the version against, so the only
            // choice offered is to close.
            if (appDatabase.appConfigDao().getAll().isEmpty()) {
                withContext(Dispatchers.Main) {
                    view?.let { fragment ->
                        fragment.showAlertDialog(
                            null,
                            R.string.error_connection,
                            onAccept = { view?.finish() },
                            cancelable = false
                        )
                    }
                }
            } else {
                val appConfig = appDatabase.appConfigDao().getAll()
                withContext(Dispatchers.Main) {
                    // Cached values are stored as strings under these keys and are parsed back to
                    // Int before the same check used for fresh config.
                    val appVersion = appConfig.firstOrNull { it.key == "app_version" }!!.value.toInt()
                    val minVersion = appConfig.firstOrNull { it.key == "min_version" }!!.value.toInt()
                    checkAppVersion(appVersion, minVersion)
                }
            }
        }
    }

    override fun onConfigRetrieved(config: ConfigResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            // The insert is not awaited; the version check below uses the response values
            // directly, not the stored ones.
            appDatabase.appConfigDao().insertAll(*AppConfig.map(config))
        }
        checkAppVersion(config.app_version, config.min_version)
    }

    /**
     * With VERSION_CODE 10: min 8 and app 10 goes straight to themes; min 8 and app 12 offers an
     * optional update; min 11 forces an update with no way forward.
     */
    fun checkAppVersion(appVersion: Int, minVersion: Int) {
        if (minVersion <= BuildConfig.VERSION_CODE) {
            if (appVersion <= BuildConfig.VERSION_CODE) {
                retrieveThemeList()
            } else {
                view?.let { fragment ->
                    fragment.showAlertDialog(
                        null,
                        R.string.update_available,
                        R.string.button_update,
                        { view?.launchPlayStore() },
                        R.string.button_later,
                        { retrieveThemeList() },
                        false,
                        true
                    )
                }
            }
        } else {
            view?.let { fragment ->
                fragment.showAlertDialog(
                    null,
                    R.string.error_update_required,
                    R.string.button_update,
                    { view?.launchPlayStore() },
                    cancelable = false
                )
            }
        }
    }

    fun retrieveThemeList() {
        networkManager.getThemeList(false, this)
    }

    override fun onThemesRetrieveFailed() {
        GlobalScope.launch(Dispatchers.IO) {
            // Only the emptiness is carried to Main, so the view decision needs no further
            // database access there.
            val noCachedThemes = appDatabase.themeDao().getAll().isEmpty()
            withContext(Dispatchers.Main) {
                if (noCachedThemes) {
                    view?.let { fragment ->
                        fragment.showAlertDialog(
                            null,
                            R.string.error_connection,
                            onAccept = { view?.finish() },
                            cancelable = false
                        )
                    }
                } else {
                    // Cached themes let the app continue offline.
                    view?.navigateToThemeGroupList()
                }
            }
        }
    }

    override fun onThemesRetrieved(themeListResponse: ThemeListResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            // An empty response leaves the existing cache in place instead of wiping it.
            if (themeListResponse.themes.isNotEmpty()) {
                appDatabase.themeDao().deleteAll()
                appDatabase.themeDao().insertAll(*Theme.map(themeListResponse.themes))
            }
            withContext(Dispatchers.Main) {
                // Navigation happens whether or not the cache was replaced.
                view?.navigateToThemeGroupList()
            }
        }
    }
}
