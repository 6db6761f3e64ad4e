/*
 * Runs the theme shuffle settings screen, forwarding taps on the back button, the enable switch
 * and its label, and the new button to an injected presenter, which pushes screen state back
 * through update. Dependencies are injected in onCreate before onViewCreated attaches the
 * presenter and loads a banner ad. onResume asks the presenter to refresh from a coroutine in
 * GlobalScope. onDestroyView releases the ad and the presenter.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdView
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentSettingsThemeShuffleBinding
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.ThemeShuffleSettingsPresenter
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel.ThemeShuffleSettingsViewModel
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui.adapter.ThemeShuffleListAdapter
import com.alvenor.livewallpaper.util.AdUtils
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

@SuppressLint("SetTextI18n")
class ThemeShuffleSettingsFragment :
    BaseFragment<FragmentSettingsThemeShuffleBinding>() {

    @Inject
    lateinit var presenter: ThemeShuffleSettingsPresenter
    
    @Inject
    lateinit var adUtils: AdUtils

    var adView: AdView? = null

    override fun getViewBinding(): FragmentSettingsThemeShuffleBinding {
        return FragmentSettingsThemeShuffleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads presenter and adUtils, or those
        // lateinit fields would throw when first read.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onDestroyView() {
        // The ad view is detached from its container before being destroyed, and the field is
        // cleared so onViewCreated builds a fresh one when the view is recreated.
        binding.themeShuffleBannerContainer.removeView(adView)
        adView?.destroy()
        adView = null
        presenter.onDestroy()

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The coroutine belongs to GlobalScope, not the fragment's lifecycle, so it is not
        // cancelled when the fragment leaves the screen; update's isFinishing check guards the
        // views it touches.
        GlobalScope.launch {
            presenter.updateView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttach(this)
        setListeners()
        
        // The banner is built on the application context rather than the activity's.
        adView = AdView(requireContext().applicationContext)
        adUtils.loadBanner(
            getString(R.string.admob_banner_rotation),
            adView!!,
            adSize,
            binding.themeShuffleBannerContainer,
            binding.themeShuffleBannerCustom
        )
    }

    /**
     * Builds a two-step onboarding overlay. It highlights the enable switch first and the new
     * button second, each after a 400 ms delay. With singleUse, each step shows once per ID.
     */
    fun showOnboardingOverlay() {
        val shuffleConfig = ShowcaseConfig().apply {
            delay = 400L
        }

        val sequence = MaterialShowcaseSequence(requireActivity(), "ONBOARDING_SHUFFLE")
        sequence.setConfig(shuffleConfig)

        val showcaseEnable = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeShuffleSwitchEnable)
            .setContentText(R.string.onboarding_theme_shuffle_enable)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(ContextCompat.getColor(requireContext(), R.color.onboardingDismissText))
            .setDismissOnTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .singleUse("ONBOARDING_SHUFFLE_ENABLE")
            .build()

        val showcaseNew = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeShuffleButtonNew)
            .setContentText(R.string.onboarding_theme_shuffle_new)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(ContextCompat.getColor(requireContext(), R.color.onboardingDismissText))
            .setDismissOnTouch(true)
            .setTargetTouchable(true)
            .setDismissOnTargetTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .singleUse("ONBOARDING_SHUFFLE_NEW")
            .build()

        // The order of addSequenceItem calls sets the order in which the steps appear.
        sequence.addSequenceItem(showcaseEnable)
        sequence.addSequenceItem(showcaseNew)
        sequence.start()
    }

    private fun setListeners() {
        binding.themeShuffleButtonBack.setOnClickListener { navigateUp() }
        // Tapping the label toggles the setting; the presenter's update moves the switch.
        binding.themeShuffleLabelEnable.setOnClickListener { presenter.onEnableSwitchChanged(!binding.themeShuffleSwitchEnable.isChecked) }
        binding.themeShuffleSwitchEnable.setOnCheckedChangeListener { _, isChecked -> presenter.onEnableSwitchChanged(isChecked) }
        binding.themeShuffleButtonNew.setOnClickListener { navigateToThemeShuffleEdit() }
    }

    /**
     * The new button calls this with no argument, so the edit screen gets a null shuffleName.
     */
    fun navigateToThemeShuffleEdit(shuffleName: String? = null) {
        val action = ThemeShuffleSettingsFragmentDirections
            .actionSettingsThemeShuffleToSettingsThemeShuffleEdit(shuffleName)
        navigate(action)
    }

    /**
     * Redraws the whole screen from the model. With skipAnimation, the switch jumps straight to
     * its new state instead of animating.
     */
    fun update(model: ThemeShuffleSettingsViewModel, skipAnimation: Boolean = false) {
        // If isFinishing is set, the model is dropped and the views are left as they are.
        if (isFinishing) return

        with(binding) {
            // detach the listener so setting the state doesn't report back to the presenter
            themeShuffleSwitchEnable.setOnCheckedChangeListener(null)
            themeShuffleSwitchEnable.isChecked = model.enabled
            if (skipAnimation)
                themeShuffleSwitchEnable.jumpDrawablesToCurrentState()
            // This is the same listener that setListeners installs, restored only after the state
            // has been set.
            themeShuffleSwitchEnable.setOnCheckedChangeListener { _, isChecked -> presenter.onEnableSwitchChanged(isChecked) }

            // A non-null warning is shown. A null warning hides the label with GONE, so it takes
            // no space in the layout.
            if (model.shuffleWarning != null) {
                themeShuffleLabelWarning.setText(model.shuffleWarning)
                themeShuffleLabelWarning.visibility = View.VISIBLE
            } else {
                themeShuffleLabelWarning.visibility = View.GONE
            }

            // Each update replaces both the layout manager and the adapter rather than changing
            // the existing list.
            themeShuffleList.layoutManager = LinearLayoutManager(requireContext())
            themeShuffleList.adapter = ThemeShuffleListAdapter(model.shuffleList).apply {
                // Row taps and select taps pass the shuffle's name back to the presenter.
                onShuffleClick { shuffleName -> presenter.onShuffleClick(shuffleName) }
                onSelectClick { shuffleName -> presenter.onSelectedShuffleChanged(shuffleName) }
            }
        }
    }
}
