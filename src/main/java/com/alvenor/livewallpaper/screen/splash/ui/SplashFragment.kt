/*
 * Runs the splash screen. It injects its dependencies, hands itself to the presenter once the view
 * exists, and offers two ways out: navigating to the theme group list or opening the store
 * listing. Injection in onCreate must happen first, because onViewCreated and onDestroyView both
 * use the injected presenter.
 */
package com.alvenor.livewallpaper.screen.splash.ui

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.databinding.FragmentSplashBinding
import com.alvenor.livewallpaper.notification.NotificationManager
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.splash.logic.SplashPresenter
import com.alvenor.livewallpaper.util.AdUtils
import javax.inject.Inject

class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var adUtils: AdUtils

    @Inject
    lateinit var preferences: Preferences

    val args by navArgs<SplashFragmentArgs>()

    override fun getViewBinding(): FragmentSplashBinding =
        FragmentSplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }

    fun navigateToThemeGroupList() {
        // The flag is written before the consent form opens, so the form is offered at most once
        // and later calls navigate at once. On the first call, navigation waits for the form's
        // callback.
        if (!preferences.getBoolean("PREF_ADS_CONSENT_SHOWN", false)) {
            preferences.putBoolean("PREF_ADS_CONSENT_SHOWN", true)
            adUtils.showConsentForm(requireActivity()) {
                // The fromNewThemeNotification argument of this screen is passed on as the
                // sortNewest argument of the destination.
                navigate(SplashFragmentDirections.actionSplashToThemeGroupList(args.fromNewThemeNotification))
            }
        } else {
            navigate(SplashFragmentDirections.actionSplashToThemeGroupList(args.fromNewThemeNotification))
        }

    }

    fun launchPlayStore() {
        // If launchUrl lets ActivityNotFoundException escape for the market scheme, the https
        // listing is opened instead. In either case the task is then finished and removed from
        // recents.
        try {
            launchUrl("market://details?id=${requireContext().packageName}")
        } catch (e: ActivityNotFoundException) {
            launchUrl("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
        }
        requireActivity().finishAndRemoveTask()
    }
}
