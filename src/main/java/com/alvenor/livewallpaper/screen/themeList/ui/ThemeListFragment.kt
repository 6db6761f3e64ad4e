/*
 * Shows one theme at a time from a group, rendering a ThemeListViewModel into the preview image or
 * video, arrows, credit links and action buttons, and sending every click to ThemeListPresenter.
 * The presenter receives this fragment in onAttach, and the public methods (update, the
 * download-dialog methods, ad and onboarding methods) are the entry points it can drive. A
 * download runs through a lazily built progress dialog. Once progress reaches 3, a preloaded
 * interstitial is shown. The fields downloadDialog, isAdShown and isAdShowing are shared between
 * the progress updates, the ad callback and the dialog's dismiss listener. Banner, interstitial
 * and rewarded ads are loaded through AdUtils when the view is created or when asked.
 */
package com.alvenor.livewallpaper.screen.themeList.ui

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentThemeListBinding
import com.alvenor.livewallpaper.notification.NotificationManager
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.dialog.CustomProgressDialog
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenter
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModel
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.bind
import com.alvenor.livewallpaper.util.fadeOut
import com.alvenor.livewallpaper.util.logClick
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

class ThemeListFragment : BaseFragment<FragmentThemeListBinding>() {

    /**
     * Holds the preview video path passed to the last playVideo call. A click on the preview image
     * resets it to empty.
     */
    private var previewCurrentUrl: String = ""

    lateinit var presenter: ThemeListPresenter
    lateinit var adUtils: AdUtils
    lateinit var notificationManager: NotificationManager

    var adView: AdView? = null

    private var downloadDialog: CustomProgressDialog? = null
    /**
     * Set once the interstitial has been triggered for the current download. It is reset when
     * progress falls below 2, so each new download can show one ad.
     */
    private var isAdShown = false
    /**
     * True from the moment the interstitial is triggered until the AdUtils callback in
     * preLoadInterstitial clears it. The dialog's dismiss listener reads it to tell an ad
     * interruption from a real close.
     */
    private var isAdShowing = false

    val args by navArgs<ThemeListFragmentArgs>()

    private enum class Arrow { BOTH, LEFT, RIGHT }

    /**
     * Renders the theme at currentThemeIdx, which must be a valid index into themes. The same
     * views are reused for every theme, so each branch below sets or clears its state explicitly
     * rather than relying on defaults.
     */
    fun update(model: ThemeListViewModel) {
        if (isFinishing) return

        binding.themeListGroup.text = model.groupName

        val theme = model.themes[model.currentThemeIdx]

        Glide.with(binding.themeListImgPreviewImage)
            .load(theme.previewImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.img_preview_placeholder)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(binding.themeListImgPreviewImage)

        // A video starts only if previews are enabled, this theme's video isn't already playing
        // and it has a URL. If the video is already playing, the preview views are left untouched
        // so playback isn't reset.
        if (model.showVideoPreview && !theme.isVideoPlaying && theme.previewVideoUrl != null) playVideo(
            theme.previewVideoUrl
        )
        else if (!theme.isVideoPlaying) binding.themeListImgPreviewImage.visibility = VISIBLE

        // Visibility is compared before changing it, so the bobbing animation restarts only when
        // an arrow newly appears. Hiding an arrow also clears its animation.
        if (theme.showArrowPrevious) {
            if (binding.themeListButtonPrevious.visibility != VISIBLE) {
                binding.themeListButtonPrevious.visibility = VISIBLE
                animateArrows(Arrow.LEFT)
            }
        } else {
            if (binding.themeListButtonPrevious.visibility != GONE) {
                binding.themeListButtonPrevious.visibility = GONE
                binding.themeListButtonPrevious.clearAnimation()
            }
        }

        if (theme.showArrowNext) {
            if (binding.themeListButtonNext.visibility != VISIBLE) {
                binding.themeListButtonNext.visibility = VISIBLE
                animateArrows(Arrow.RIGHT)
            }
        } else {
            if (binding.themeListButtonNext.visibility != GONE) {
                binding.themeListButtonNext.visibility = GONE
                binding.themeListButtonNext.clearAnimation()
            }
        }

        binding.themeListName.text = theme.name

        // Full opacity marks high quality as on, and half opacity marks it as off.
        binding.themeListToggleQuality.alpha =
            if (theme.highQualityToggle) 1.0f else 0.5f


        binding.themeListArtworkName.text = theme.artwork
        // Both the listener and the link icon are cleared when there is no URL, so a link from the
        // previously shown theme can't stay clickable on the reused view.
        if (theme.artworkURL != null) {
            binding.themeListArtworkName.setOnClickListener {
                launchUrl(theme.artworkURL)
            }
            binding.themeListArtworkName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_link_out,
                0
            )
        } else {
            binding.themeListArtworkName.setOnClickListener(null)
            binding.themeListArtworkName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.themeListAnimationName.text = theme.animation
        if (theme.animationURL != null) {
            binding.themeListAnimationName.setOnClickListener {
                launchUrl(theme.animationURL)
            }
            binding.themeListAnimationName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_link_out,
                0
            )
        } else {
            binding.themeListAnimationName.setOnClickListener(null)
            binding.themeListAnimationName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }


        binding.themeListResolutionValue.text = theme.resolution


        binding.themeListButtonDownloadSelect.bind(theme.buttonDownloadSelect)
        binding.themeListButtonCustomize.bind(theme.buttonCustomize)
        // The separators around the customize and delete buttons follow those buttons' visibility,
        // so no stray divider is left when a button is hidden.
        binding.themeListSeparatorCustomizeTop.visibility = if (theme.buttonCustomize.visible)
            VISIBLE else GONE
        binding.themeListSeparatorCustomizeBottom.visibility = if (theme.buttonCustomize.visible)
            VISIBLE else GONE
        binding.themeListButtonDelete.bind(theme.buttonDelete)
        binding.themeListSeparatorDeleteTop.visibility = if (theme.buttonDelete.visible)
            VISIBLE else GONE
        binding.themeListSeparatorDeleteBottom.visibility = if (theme.buttonDelete.visible)
            VISIBLE else GONE
    }

    /**
     * The still image and loading indicator stay over the video until it is prepared, then fade
     * out over 500 ms. On an error only the indicator is hidden, so the still image remains as the
     * preview.
     */
    private fun playVideo(previewCurrentUrl: String?) {
        this.previewCurrentUrl = previewCurrentUrl!!

        binding.themeListImgPreviewImage.visibility = VISIBLE
        binding.themeListImgPreviewLoading.visibility = VISIBLE
        binding.themeListPreviewVideo.visibility = VISIBLE
        binding.themeListPreviewVideo.setOnPreparedListener {
            binding.themeListPreviewVideo.visibility = VISIBLE
            binding.themeListImgPreviewImage.fadeOut(500, true)
            binding.themeListImgPreviewLoading.fadeOut(500)
        }

        binding.themeListPreviewVideo.setOnErrorListener {
            if (!isFinishing) {
                binding.themeListImgPreviewLoading.visibility = INVISIBLE
            }
        }

        binding.themeListPreviewVideo.setVideoPath(previewCurrentUrl)
    }

    override fun getViewBinding() =
        FragmentThemeListBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The saved instance state wins over navigation args, so a recreated screen returns to the
        // theme the user had reached. The start theme falls back from saved state to the nav arg,
        // then to the companion themeId.
        val groupId: String = savedInstanceState?.getString("groupId")
            ?: args.groupId
        val themeStartId: String? = savedInstanceState?.getString("themeId")
            ?: args.themeId ?: themeId

        // The presenter receives this fragment and the resolved ids under the same keys that
        // onSaveInstanceState writes.
        presenter.onAttach(this, mapOf("groupId" to groupId,
            "themeId" to themeStartId))
        setListeners()
        // Both arrows start animating here. Afterwards update restarts only an arrow that goes
        // from hidden to visible.
        animateArrows(Arrow.BOTH)
        preLoadInterstitial()

        // The banner is built on the application context. It is removed from its container and
        // destroyed in onDestroyView.
        adView = AdView(requireContext().applicationContext)
        adUtils.loadBanner(
            getString(R.string.admob_banner_theme_list),
            adView!!, adSize, binding.themeListBannerContainer,
            binding.themeListBannerCustom
        )
    }

    override fun onPause() {
        super.onPause()
        // Only the dialog window is dismissed here. The reference is kept so showDownloadProgress
        // can show it again.
        downloadDialog?.dismiss()
    }

    /**
     * The banner leaves its container before it is destroyed. The companion themeId is cleared so
     * the next opening falls back to navigation args, and the presenter is released before the
     * binding goes away.
     */
    override fun onDestroyView() {
        binding.themeListBannerContainer.removeView(adView)
        binding.themeListPreviewVideo.onDestroy()
        adView?.destroy()
        adView = null
        downloadDialog = null
        themeId = null
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys are the ones read back in onViewCreated.
        outState.putString("groupId", presenter.getSelectedGroupId())
        outState.putString("themeId", presenter.getSelectedThemeId())
    }

    private fun setListeners() {
        binding.themeListButtonBack.setOnClickListener { navigateUp() }
        binding.themeListButtonPrevious.setOnClickListener { presenter.onPreviousClick() }
        binding.themeListImgPreviewImage.setOnClickListener {
            previewCurrentUrl = ""
            presenter.onPreviewImageClick()
        }
        binding.themeListButtonNext.setOnClickListener { presenter.onNextClick() }
        binding.themeListToggleQuality.setOnClickListener { presenter.onToggleQuality() }
        binding.themeListButtonDownloadSelect.setOnClickListener { presenter.onDownloadSelectClick() }
        binding.themeListButtonDelete.setOnClickListener { presenter.onDeleteClick() }
        binding.themeListButtonCustomize.setOnClickListener { presenter.onCustomizeClick() }

        // Callbacks set on the base fragment: a successful wallpaper set leaves this screen, and a
        // failed one logs the event and shows an alert.
        onWallpaperSet = {
            navigateUp()
        }

        onWallpaperNotSet = {
            LiveWallpaperApplication.analytics.logClick("Wallpaper not set")
            showAlertDialog(null, R.string.wallpaper_not_set)
        }
    }

    /**
     * AdUtils passes each loaded ad to loadedInterstitial. When AdUtils invokes the final
     * callback, the download dialog is shown again, isAdShowing is cleared and the next
     * interstitial is requested, so one is ready for the next download.
     */
    private fun preLoadInterstitial() {
        adUtils.loadInterstitial(
            requireContext().applicationContext,
            getString(R.string.admob_interstitial_download),
            loadedInterstitial,
            {
                downloadDialog?.show()
                isAdShowing = false
                preLoadInterstitial()
            }
        )
    }

    // Keeps the last loaded interstitial so it can be shown while a download runs
    private val loadedInterstitial =
        object : (InterstitialAd) -> Unit {
            private var interstitialAd: InterstitialAd? = null

            fun show() {
                interstitialAd?.show(requireActivity())
            }

            override fun invoke(interstitialAd: InterstitialAd) {
                this.interstitialAd = interstitialAd
            }
        }

    /**
     * Builds fresh animations on every call: a 20-pixel horizontal sway, 1500 ms each way,
     * reversing forever. The left arrow starts at -10 and the right arrow at +10, so the two move
     * in mirror image.
     */
    private fun animateArrows(arrow: Arrow = Arrow.BOTH) {
        // LEFT
        val leftAnimation: Animation = TranslateAnimation(-10f, 10f, 0f, 0f)
        leftAnimation.apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            interpolator = DecelerateInterpolator()
            duration = 1500
        }

        // RIGHT
        val rightAnimation: Animation = TranslateAnimation(10f, -10f, 0f, 0f)
        rightAnimation.apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            interpolator = DecelerateInterpolator()
            duration = 1500
        }

        if (arrow == Arrow.BOTH || arrow == Arrow.LEFT)
            binding.themeListButtonPrevious.startAnimation(leftAnimation)
        if (arrow == Arrow.BOTH || arrow == Arrow.RIGHT)
            binding.themeListButtonNext.startAnimation(rightAnimation)
    }

    /**
     * The dialog is created on the first update of a download, unless the host is finishing, and
     * it can't be cancelled until the ad has been triggered. For progress values 0, 1, 2, 3, 4: 0
     * and 1 reset isAdShown, 2 changes nothing, 3 shows the ad and makes the dialog cancellable,
     * and 4 skips the ad because isAdShown is already set.
     */
    fun updateDownloadProgress(
        progress: Int, status: String?,
        negativeCallback: ((dialog: AlertDialog) -> Unit)?
    ) {
        if (downloadDialog == null && !isFinishing) {
            downloadDialog = CustomProgressDialog(requireContext()).canCancel(false)
                .build(R.string.dialog_download_title, negativeCallback)
            downloadDialog?.onDismiss {
                // This is true whenever isAdShowing is false. While the interstitial is on screen
                // no notification is requested. In any other close, for example before the ad or
                // after its callback, the download notification is turned on.
                if (isAdShown == false || (isAdShown && isAdShowing == false)) {
                    notificationManager.showDownloadNotification = true
                }
            }
            downloadDialog?.show()
        }

        downloadDialog?.setProgress(progress, status)
        if (progress < 2)
            isAdShown = false
        if (progress >= 3 && !isAdShown) {
            isAdShown = true
            isAdShowing = true
            downloadDialog?.canCancel(true)
            loadedInterstitial.show()
        }
    }

    fun navigateToCustomization(themeId: String) {
        navigate(
            ThemeListFragmentDirections.actionThemeListToThemeCustomization(
                themeId
            )
        )
    }

    /**
     * The window is dismissed only while the fragment is attached, but the reference is always
     * cleared, so the next updateDownloadProgress builds a new dialog.
     */
    fun closeDownloadProgressDialog() {
        if (isAdded)
            downloadDialog?.dismiss()
        downloadDialog = null
    }

    fun preLoadRewardedAd() {
        adUtils.preLoadRewardedVideo(
            requireActivity(),
            getString(R.string.admob_rewarded_download)
        )
    }

    /**
     * When the rewarded ad closes, the download limit is reset before the presenter is told, so
     * the presenter acts on the fresh limit.
     */
    fun showRewardedAd() {
        adUtils.showRewardedVideo(
            requireActivity(),
            getString(R.string.admob_rewarded_download),
            onAdClosed = {
                adUtils.resetDownloadLimit()
                presenter.onRewardedAdFinished()
            }
        )
    }

    /**
     * The existing dialog is shown again if one is alive. Otherwise the user sees an alert that a
     * download is in progress.
     */
    fun showDownloadProgress() {
        if (!isFinishing && downloadDialog != null) downloadDialog?.show()
        else showAlertDialog(null, R.string.dialog_download_in_progress)
    }

    fun showSetWallpaperDialog() {
        showAlertDialog(
            null,
            getString(R.string.dialog_wallpaper_not_set_msg),
            onAccept = { launchWallpaperPicker() }
        )
    }

    /**
     * Each overlay is single-use under its own key, so it appears at most once. The paging tip
     * needs the next arrow as its target, so when the arrow is hidden only the quality tip is
     * shown, on its own.
     */
    fun showPagingOverlay() {
        if (activity == null) return

        val showcaseConfig = ShowcaseConfig()
        showcaseConfig.setDelay(400)

        val showcaseSequence = MaterialShowcaseSequence(requireActivity(), "ONBOARDING_THEME_LIST")
        showcaseSequence.setConfig(showcaseConfig)

        val pagingOverlay = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeListButtonNext)
            .setContentText(R.string.onboarding_paging)
            .setContentTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setMaskColour(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingMask
                )
            )
            .setDelay(400)
            .singleUse("ONBOARDING_PAGING")
            .build()

        val qualityOverlay = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeListToggleQuality)
            .setContentText(R.string.onboarding_quality)
            .setContentTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setTargetTouchable(true)
            .setDismissOnTargetTouch(true)
            .setMaskColour(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingMask
                )
            )
            .setDelay(400)
            .singleUse("ONBOARDING_QUALITY")
            .build()

        if (binding.themeListButtonNext.visibility == VISIBLE) {
            showcaseSequence.addSequenceItem(pagingOverlay)
            showcaseSequence.addSequenceItem(qualityOverlay)
            showcaseSequence.start()
        } else
            qualityOverlay.show(requireActivity())
    }

    /**
     * Shown only when the customize button is visible, since it is the overlay's target.
     */
    fun showCustomizeOverlay() {
        if (isFinishing) return
        val customizeOverlay = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeListButtonCustomize)
            .setContentText(R.string.onboarding_options)
            .setContentTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setTargetTouchable(true)
            .setDismissOnTargetTouch(true)
            .setMaskColour(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingMask
                )
            )
            .setDelay(500)
            .withRectangleShape()
            .singleUse("ONBOARDING_OPTIONS")
            .build()

        if (binding.themeListButtonCustomize.visibility == VISIBLE)
            customizeOverlay.show(requireActivity())
    }

    companion object {
        /**
         * Shared across instances as a fallback start theme when neither saved state nor
         * navigation args give one. It is cleared in onDestroyView.
         */
        var themeId: String? = null
    }

}
