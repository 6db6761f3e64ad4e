/*
 * Drives the theme group list screen. It keeps the search text and sorting in a shared state
 * object, rebuilds the view model from all stored themes whenever either changes, and pushes the
 * result to the attached view. Sorting starts from the saved preference and can be overridden at
 * attach time, but it is saved only when the user changes it. Attaching also runs the changelog
 * check.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.logic

import androidx.viewbinding.ViewBinding

import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder
import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupListFragment
import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupSortingType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeGroupListPresenter(
        private val appDatabase: AppDatabase,
        private val preferences: Preferences,
        private val builder: ThemeGroupListViewModelBuilder
) : BasePresenter<ThemeGroupListFragment>() {

    /**
     * With no saved value, sorting falls back to the id of GroupAlphabetical.
     */
    private val presenterState = ThemeGroupListPresenterState(
            searchText = "",
            sortingType = ThemeGroupSortingType.parse(
                    preferences.getInt("PREF_SORTING_TYPE", ThemeGroupSortingType.GroupAlphabetical.id)
            )
    )

    override fun onAttach(fragment: BaseFragment<out ViewBinding>, params: Map<String, Any?>) {
        super.onAttach(fragment, params)

        // Only a Boolean true matches here, and this override is not written to preferences.
        if (params["sortNewest"] == true) {
            presenterState.sortingType = ThemeGroupSortingType.SingleNewest
        }

        updateView()
        showChangelogDialog()
    }

    fun onSearchChanged(text: String) {
        presenterState.searchText = text
        updateView()
    }

    fun onSortingChanged(sortingType: ThemeGroupSortingType) {
        presenterState.sortingType = sortingType
        preferences.putInt("PREF_SORTING_TYPE", sortingType.id)
        updateView()
    }

    fun getSelectedSorting(): ThemeGroupSortingType {
        return presenterState.sortingType
    }

    fun showChangelogDialog() {
        // The legacy version is only consulted while the new changelog preference has never been written
        val intLegacy: Int = preferences.getInt("PREF_CHANGELOG_VER", -1).takeIf { it == -1 }
                ?.let { preferences.getIntLegacy("APP_CHANGELOG_VERSION", -1) } ?: -1

        // For example, a legacy value of 40 with version code 42 shows the dialog. A result of -1,
        // meaning no legacy value or a new key that is already set, skips it.
        if (intLegacy != -1 && intLegacy < BuildConfig.VERSION_CODE) view?.showAlertDialog(R.string.changelog, R.string.changelog_content, cancelButtonTextRes = R.string.changelog_history, onCancel = { view?.launchUrl("https://www.vendor.example/changelog.php?appid=YOUR_APP_ID") }, cancelable = true, showAsHtml = true)

        // Once this is written, later calls skip the legacy lookup and the dialog as long as the
        // stored value is not -1.
        preferences.putInt("PREF_CHANGELOG_VER", BuildConfig.VERSION_CODE)
    }

    fun updateView() {
        // Loading and building run off the main thread, and only the view update switches to Main.
        // If the view is detached (null), the update is skipped.
        GlobalScope.launch {
            val entities = appDatabase.themeDao().getAll()
            val vm = builder.build(entities, presenterState)

            withContext(Dispatchers.Main) {
                view?.update(vm)
            }
        }
    }
}
