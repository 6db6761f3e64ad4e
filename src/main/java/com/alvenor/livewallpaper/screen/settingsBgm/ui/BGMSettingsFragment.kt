/*
 * Hosts the background-music settings screen. Input from the enable switch and its label, the
 * clear and set buttons, the volume slider and the double-tap checkbox goes to the injected
 * presenter, and update redraws every widget from a view model. Injection runs in onCreate, before
 * onViewCreated attaches the presenter and wires the listeners. A banner ad is created per view in
 * onViewCreated, then removed and destroyed in onDestroyView before the presenter is released. The
 * onboarding sequence highlights the enable switch first and then the set button.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentSettingsBgmBinding
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.settingsBgm.logic.BGMSettingsPresenter
import com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel.BGMSettingsViewModel
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.bind

import com.google.android.gms.ads.AdView

import javax.inject.Inject

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

@SuppressLint("SetTextI18n")
class BGMSettingsFragment : BaseFragment<FragmentSettingsBgmBinding>() {

    @Inject
    lateinit var presenter: BGMSettingsPresenter

    @Inject
    lateinit var adUtils: AdUtils

    /**
     * Created in onViewCreated and set back to null in onDestroyView, so it exists only while the
     * fragment has a view.
     */
    var adView: AdView? = null

    override fun getViewBinding(): FragmentSettingsBgmBinding =
        FragmentSettingsBgmBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills presenter and adUtils; this must happen before onViewCreated reads either lateinit
        // field.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onDestroyView() {
        // The ad view is detached from the container before it is destroyed, and both happen
        // before the presenter is released and super runs.
        binding.bgmBannerContainer.removeView(adView)
        adView?.destroy()
        adView = null
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before any listener is set, so no user input can reach it
        // unattached.
        presenter.onAttach(this)

        setListeners()

        // Built on the application context rather than the activity; the non-null assertion below
        // holds because adView was assigned on this line.
        adView = AdView(requireContext().applicationContext)
        adUtils.loadBanner(
            getString(R.string.admob_banner_bgm), adView!!, adSize,
            binding.bgmBannerContainer, binding.bgmBannerCustom
        )
    }


    /**
     * Each step is singleUse with its own key inside a sequence with its own ID, so the library
     * shows each step at most once per key.
     */
    fun showOnboardingOverlay() {
        val showcaseConfig = ShowcaseConfig()
        showcaseConfig.setDelay(400L)
        val sequence = MaterialShowcaseSequence(requireActivity(), "ONBOARDING_BGM")
        sequence.setConfig(showcaseConfig)

        val enableSwitchShowcase = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.bgmSwitchEnable)
            .setContentText(R.string.onboarding_bgm_enable)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(ContextCompat.getColor(requireContext(), R.color.onboardingDismissText))
            .setDismissOnTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .singleUse("ONBOARDING_BGM_ENABLE")
            .build()

        // Unlike the first step, the set button stays touchable, and tapping it dismisses this
        // step.
        val pickShowcase = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.bgmDefaultButtonSet)
            .setContentText(R.string.onboarding_bgm_set)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(ContextCompat.getColor(requireContext(), R.color.onboardingDismissText))
            .setDismissOnTouch(true)
            .setTargetTouchable(true)
            .setDismissOnTargetTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .singleUse("ONBOARDING_BGM_SET")
            .build()

        // Steps play in the order they are added: enable switch first, then the set button.
        sequence.addSequenceItem(enableSwitchShowcase)
        sequence.addSequenceItem(pickShowcase)
        sequence.start()
    }

    /**
     * Returns without touching any view when isFinishing is true; otherwise rewrites every widget
     * from the view model.
     */
    fun update(bgmSettingsViewModel: BGMSettingsViewModel, skipAnimation: Boolean = false) {
        if (isFinishing) return

        // update switch
        binding.bgmSwitchEnable.setOnCheckedChangeListener(null)
        // The listener is cleared just above so this programmatic change does not call
        // onBgmSwitchChanged back into the presenter; it is restored right after.
        binding.bgmSwitchEnable.isChecked = bgmSettingsViewModel.enableAll
        if (skipAnimation) {
            // Snaps the switch thumb to its new position without the toggle animation.
            binding.bgmSwitchEnable.jumpDrawablesToCurrentState()
        }
        binding.bgmSwitchEnable.setOnCheckedChangeListener { _, isChecked ->
            presenter.onBgmSwitchChanged(isChecked)
        }

        // update default settings file name
        binding.bgmDefaultFileName.bind(bgmSettingsViewModel.soundFileName)

        // update default settings clear button
        binding.bgmDefaultButtonClear.bind(bgmSettingsViewModel.clearButton)

        // update slider progress and text
        binding.bgmVolumeSlider.progress = bgmSettingsViewModel.volume
        // Max is fixed at 100, so the slider value reads as a percent; for example, volume 40
        // shows "40%" on the next line.
        binding.bgmVolumeSlider.max = 100
        binding.bgmVolumeValue.text = bgmSettingsViewModel.volume.toString() + "%"

        // update double-tap checkbox
        binding.bgmOptionsCheckboxDoubletap.bind(bgmSettingsViewModel.checkboxDoubleTap)
    }

    private fun setListeners() {
        binding.bgmButtonBack.setOnClickListener { navigateUp() }

        // Set listeners
        binding.bgmLabelEnable.setOnClickListener {
            // Tapping the label toggles the setting; the presenter's update moves the switch.
            presenter.onBgmSwitchChanged(!binding.bgmSwitchEnable.isChecked)
        }
        // Same handler that update reinstalls after each programmatic change to the switch.
        binding.bgmSwitchEnable.setOnCheckedChangeListener { _, isChecked ->
            presenter.onBgmSwitchChanged(isChecked)
        }
        binding.bgmDefaultButtonClear.setOnClickListener { presenter.onDefaultClearClick() }
        // The callback is stored before the set button can launch the picker, so a picked file
        // reaches presenter.setAudioFile.
        onAudioFilePicked = { presenter.setAudioFile(it) }
        binding.bgmDefaultButtonSet.setOnClickListener { launchAudioFilePicker() }
        binding.bgmVolumeSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // While the thumb is dragged, only the label follows it; the presenter gets the value
            // once, in onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.bgmVolumeValue.text = "$progress%"
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends 0 if the SeekBar argument is null.
                presenter.onVolumeChanged(seekBar?.progress ?: 0)
            }
        })
        // Reports each checked change to the presenter; update does not detach this listener
        // before binding the checkbox.
        binding.bgmOptionsCheckboxDoubletap.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxDoubletapChanged(isChecked)
        }
    }
}
