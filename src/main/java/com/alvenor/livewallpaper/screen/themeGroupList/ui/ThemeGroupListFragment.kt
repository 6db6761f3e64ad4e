/*
 * Shows the grid of theme groups with search, sorting, an info panel, a banner ad and an
 * interstitial ad that appears every few resumes. Injected fields are filled in onCreate, the
 * presenter is attached in onViewCreated, and the presenter pushes state back through update,
 * which rebuilds the adapter and grid each time. The scroll position lives in a companion field,
 * so it outlives both the view and this fragment instance and is reapplied after each rebuild.
 * onDestroyView saves that position, frees the banner and detaches the presenter, all before the
 * view goes away.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentThemeGroupListBinding
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.dialog.FeedbackDialog
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenter
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModel
import com.alvenor.livewallpaper.screen.themeGroupList.ui.adapter.ThemeGroupListAdapter
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.collapse
import com.alvenor.livewallpaper.util.expand
import com.alvenor.livewallpaper.util.glow
import javax.inject.Inject

class ThemeGroupListFragment : BaseFragment<FragmentThemeGroupListBinding>() {

    /**
     * Injected fields are set by the inject call in onCreate and must not be read before it.
     */
    @Inject
    lateinit var presenter: ThemeGroupListPresenter

    @Inject
    lateinit var adUtils: AdUtils

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var feedbackDialog: FeedbackDialog

    /**
     * Created in onViewCreated and destroyed and nulled in onDestroyView, so it is non-null only
     * while the view exists.
     */
    var adView: AdView? = null

    /**
     * Counts pauses since the interstitial was last shown; onResume compares it to the configured
     * threshold, and it is carried through the saved state bundle.
     */
    private var resumeCount = 0

    /**
     * Serves both as the load callback handed to adUtils and as the holder of the last ad it was
     * given; show() does nothing until an ad has been handed over, and the held ad is not cleared
     * after showing.
     */
    private val loadedInterstitial = object : (InterstitialAd) -> Unit {
        private var interstitialAd: InterstitialAd? = null
        override fun invoke(ad: InterstitialAd) {
            interstitialAd = ad
        }

        fun show() {
            interstitialAd?.show(requireActivity())
        }
    }

    companion object {
        /**
         * Kept in the companion so the grid scroll position is shared by every instance of this
         * fragment and survives view destruction; it is not reset after being restored.
         */
        private var mainListState: Parcelable? = null
    }

    private fun navigateToSettings() {
        navigate(R.id.action_themeGroupList_to_settings)
    }

    private fun navigateToThemeList(groupId: String, themeId: String?) {
        navigate(ThemeGroupListFragmentDirections.actionThemeGroupListToThemeList(groupId, themeId))
    }

    /**
     * onAdClosed starts another load each time a shown ad is dismissed.
     */
    private fun preLoadInterstitial() {
        adUtils.loadInterstitial(
            requireContext().applicationContext,
            getString(R.string.admob_interstitial_resume),
            this.loadedInterstitial,
            onAdClosed = { preLoadInterstitial() })
    }

    private fun setListeners() {
        binding.themeGroupListTopBarIconInfo.setOnClickListener {
            // Toggles the info panel: when visible it collapses, and in any other visibility state
            // it expands.
            if (binding.themeGroupListLabelInfoContainer.visibility == View.VISIBLE) {
                binding.themeGroupListLabelInfoContainer.collapse()
            } else {
                binding.themeGroupListLabelInfoContainer.expand()
            }
        }

        binding.themeGroupListSearchBar.onTextChange { presenter.onSearchChanged(it) }
        binding.themeGroupListTopBarIconSettings.setOnClickListener { navigateToSettings() }

        binding.themeGroupListSortingButton.setOnClickListener { showSortingOptions() }

        // Bound to viewLifecycleOwner, so the callback is removed along with the view it was added
        // for.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    private fun showSortingOptions() {
        context?.let { ctx ->
            val popup = PopupMenu(ctx, binding.themeGroupListSortingButton)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_sorting, popup.menu)
            popup.setForceShowIcon(true)

            // Marks the current sorting with a check icon; the presenter's selected item id must
            // exist in menu_sorting for findItem to return an item.
            popup.menu.findItem(presenter.getSelectedSorting().itemId)
                .setIcon(ContextCompat.getDrawable(ctx, R.drawable.ic_check))

            popup.setOnMenuItemClickListener { item ->
                presenter.onSortingChanged(ThemeGroupSortingType.parseItemId(item.itemId))
                true
            }
            popup.show()
        }
    }

    private fun updateInfoIcon(type: ThemeGroupListViewModel.InfoType?) {
        // A null type, like any type other than WALLPAPER_NOT_SET, takes the else branch and hides
        // the panel, icon and glow.
        when (type) {
            ThemeGroupListViewModel.InfoType.WALLPAPER_NOT_SET -> {
                binding.themeGroupListLabelInfo.text = getString(R.string.wallpaper_not_set)
                binding.themeGroupListButtonInfo.text = getString(R.string.button_set)
                binding.themeGroupListButtonInfo.setOnClickListener { launchWallpaperPicker() }
                binding.themeGroupListTopBarIconInfo.visibility = View.VISIBLE
                binding.themeGroupListTopBarIconInfoGlow.glow(0.5f)
            }

            else -> {
                binding.themeGroupListLabelInfoContainer.visibility = View.GONE
                binding.themeGroupListTopBarIconInfo.visibility = View.GONE
                // Stops the glow animation started by the WALLPAPER_NOT_SET branch before hiding
                // it.
                binding.themeGroupListTopBarIconInfoGlow.clearAnimation()
                binding.themeGroupListTopBarIconInfoGlow.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onDestroyView() {
        // Saved before the views are torn down so that update can restore the scroll position when
        // the grid is rebuilt.
        mainListState =
            binding.themeGroupListList.layoutManager?.onSaveInstanceState()

        // Clears the query so a recreated view starts without the old search text.
        binding.themeGroupListSearchBar.themeGroupListTopBarInputSearch.text.clear()

        // The banner is detached and destroyed here because onViewCreated creates a new one each
        // time.
        binding.themeGroupListBannerContainer.removeView(this.adView)
        this.adView?.destroy()
        this.adView = null

        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.themeGroupListSearchBar.onPause()

        // Counted on pause, so each return to this screen adds one before onResume checks the
        // threshold.
        resumeCount += 1
    }

    override fun onResume() {
        super.onResume()
        presenter.updateView()

        binding.themeGroupListSearchBar.onResume()

        // Show the interstitial once the configured number of resumes is reached
        val adResumeCount =
            appDatabase.appConfigDao().getByKey("ad_resume_count")!!.value.toInt()

        // With a threshold of 3, a fresh fragment resumes at 0; after three pause and resume
        // cycles the count reaches 3, the ad is shown and the count restarts at 0. A threshold of
        // 0 tries on every resume. The threshold comes from the ad_resume_count config row, which
        // must exist and hold an integer.
        if (resumeCount >= adResumeCount) {
            resumeCount = 0
            loadedInterstitial.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("resumeCount", resumeCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the pause count after recreation; with no saved state the current field value
        // is kept.
        this.resumeCount = savedInstanceState?.getInt("resumeCount") ?: this.resumeCount

        presenter.onAttach(
            this,
            mapOf(
                "sortNewest" to (arguments?.getBoolean("sortNewest") ?: false),
            )
        )

        // Clearing the arguments means sortNewest only applies on the first attach; later view
        // recreations pass false.
        arguments?.clear()

        setListeners()

        feedbackDialog.show(requireContext())

        // Starts the interstitial load chain; each dismissed ad triggers the next load through
        // onAdClosed.
        preLoadInterstitial()

        adView = AdView(requireContext().applicationContext)
        adUtils.loadBanner(
            getString(R.string.admob_banner_theme_group_list),
            this.adView!!,
            adSize,
            binding.themeGroupListBannerContainer,
            binding.themeGroupListBannerCustom
        )
    }

    override fun getViewBinding() = FragmentThemeGroupListBinding.inflate(layoutInflater)

    fun update(model: ThemeGroupListViewModel) {
        updateInfoIcon(model.infoType)

        binding.themeGroupListSelectedLabel.text = model.selectedType
        binding.themeGroupListSelected.text = model.selectedValue

        val adapter = ThemeGroupListAdapter(model.themes)
        // Columns: single mode gives 2 in portrait and 4 in landscape, otherwise 3 in portrait and
        // 6 in landscape.
        val spanCount = when {
            model.singleMode && !isOnPortrait -> 4
            model.singleMode -> 2
            !isOnPortrait -> 6
            else -> 3
        }
        // A new layout manager and adapter are installed on every update, which is why the saved
        // scroll state is reapplied below.
        binding.themeGroupListList.layoutManager =
            GridLayoutManager(requireContext(), spanCount)
        binding.themeGroupListList.adapter = adapter

        mainListState?.let {
            (binding.themeGroupListList.layoutManager as GridLayoutManager)
                .onRestoreInstanceState(mainListState)
        }

        adapter.onThemeGroupClick { groupId, themeId ->
            navigateToThemeList(groupId, themeId)
        }

        // Shows the empty-results label only when the list passed in the model has no items.
        binding.themeGroupListNoResults.visibility =
            if (model.themes.isEmpty()) View.VISIBLE else View.GONE
    }
}
