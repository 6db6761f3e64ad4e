/*
 * Wraps Google Mobile Ads and the consent SDK behind one class that checks stored preferences
 * before each ad request, plus a per-hour download quota kept in the same preferences. Each ad
 * load method returns early when PREF_ADS_DISABLED is set. Otherwise it builds an AdRequest that
 * carries the npa extra when PREF_ADS_PERSONALIZED is false. showConsentForm is what writes
 * PREF_ADS_PERSONALIZED, so that choice applies to requests made after it. Rewarded ads share one
 * cached instance between preLoadRewardedVideo and showRewardedVideo, and the quota reads its
 * limit from the config table in AppDatabase.
 */
package com.alvenor.livewallpaper.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.Preferences

import java.net.URL

class AdUtils(
    private val context: Context,
    private val preferences: Preferences,
    private val appDatabase: AppDatabase
) {

    /**
     * Set when a rewarded load finishes and cleared when it is shown, so a loaded ad is passed to
     * show at most once.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Adds adView to bannerContainer, configures it and loads it. If the ad fails, an image built
     * from the banner_url config value is shown in fallbackBanner instead.
     */
    fun loadBanner(
        adUnitId: String,
        adView: AdView,
        adSize: AdSize,
        bannerContainer: FrameLayout,
        fallbackBanner: ImageView? = null
    ) {

        // With ads disabled the whole container is hidden, and adView is never added or loaded.
        if (preferences.getBoolean("PREF_ADS_DISABLED", false)) {

            bannerContainer.visibility = View.GONE

        } else {

            val extras = Bundle()

            // The extra npa set to "1" asks AdMob for non-personalized ads; the default true means
            // personalized ads until consent stores otherwise.
            if (!preferences.getBoolean("PREF_ADS_PERSONALIZED", true)) {
                extras.putString("npa", "1")
            }

            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            // The SDK lets an AdView's size be set only once, and addView needs a view without a
            // parent, so each call needs a fresh AdView.
            bannerContainer.addView(adView)

            adView.run {
                this.adUnitId = adUnitId
                setAdSize(adSize)
                adListener = object : AdListener() {

                    override fun onAdClosed() {
                        super.onAdClosed()

                        // Closing hides the whole container, not only adView.
                        bannerContainer.visibility = View.GONE
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)

                        // Only adView is hidden so the container stays visible for the fallback
                        // image.
                        adView.visibility = View.GONE

                        // Requires a banner_url row in the config table; the not-null assertion
                        // throws if it is absent.
                        val bannerUrl = appDatabase.appConfigDao().getByKey("banner_url")!!

                        // A blank value or a null fallbackBanner leaves the banner area empty.
                        if (!bannerUrl.value.isBlank() &&
                            fallbackBanner != null
                        ) {

                            Glide.with(fallbackBanner)
                                .load("https://www.wallpaper-host.example/VLW/banner.jpg?url=${Uri.encode(bannerUrl.value)}")
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(object : RequestListener<Drawable> {

                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {

                                        fallbackBanner.visibility = View.GONE

                                        // Returning true tells Glide the failure is handled, so it
                                        // sets no error drawable; the view is hidden instead.
                                        return true
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {

                                        fallbackBanner.visibility = View.VISIBLE

                                        fallbackBanner.setOnClickListener {
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl.value))
                                            // The stored context need not be an Activity, and
                                            // starting an activity from a non-Activity context
                                            // needs FLAG_ACTIVITY_NEW_TASK.
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            this@AdUtils.context.startActivity(intent)
                                        }

                                        // Returning false lets Glide put the drawable into
                                        // fallbackBanner as usual, and the click handler exists
                                        // only once an image is shown.
                                        return false
                                    }
                                })
                                .into(fallbackBanner)
                        }
                    }
                }

                this.loadAd(adRequest)
            }
        }
    }

    /**
     * Loads an interstitial and passes it to onAdLoaded for the caller to show; the callbacks
     * default to no-ops. With ads disabled nothing loads and no callback runs.
     */
    fun loadInterstitial(context: Context, adUnitId: String,
                         onAdLoaded: (InterstitialAd) -> Unit = {},
                         onAdClosed: () -> Unit = {},
                         onAdFailedToLoad: () -> Unit = {}) {

        if (!preferences.getBoolean("PREF_ADS_DISABLED", false)) {

            val extras = Bundle()

            if (!preferences.getBoolean("PREF_ADS_PERSONALIZED", true)) {
                extras.putString("npa", "1")
            }

            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {

                        // The content callback is attached before the ad reaches the caller, so
                        // dismissal and show failures are reported however the caller shows it.
                        interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                onAdClosed()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                // A show failure goes through the same onAdFailedToLoad callback
                                // as a load failure.
                                onAdFailedToLoad()
                            }
                        })

                        onAdLoaded.invoke(interstitialAd)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {

                        onAdFailedToLoad.invoke()
                    }
                })
        }
    }

    /**
     * Fetches consent status for the publisher id, then loads and shows the consent form.
     * nextAction runs once the form closes, fails, or the status update fails, but nothing runs if
     * the activity is already finishing.
     */
    fun showConsentForm(activity: Activity, nextAction: () -> Unit) {

        val consentInformation = ConsentInformation.getInstance(activity)

        val pubIds = arrayOf(context.getString(R.string.admob_pub_id))

        consentInformation.requestConsentInfoUpdate(
            pubIds,
            object : ConsentInfoUpdateListener {

                override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {

                    if (activity.isFinishing()) return

                    // form is declared before it is built so the listener, created inside the
                    // builder chain, can reach it and show it once loaded.
                    var form: ConsentForm? = null

                    form = ConsentForm.Builder(
                        activity,
                        URL(SERVER_PATH_PRIVACY)
                    )
                        .withListener(object : ConsentFormListener() {

                            override fun onConsentFormLoaded() {

                                form?.show()
                            }

                            override fun onConsentFormError(errorDescription: String) {

                                // A form error stores personalized as true, the same default the
                                // ad requests assume.
                                preferences.putBoolean("PREF_ADS_PERSONALIZED", true)

                                nextAction()
                            }

                            override fun onConsentFormClosed(
                                consentStatus: ConsentStatus,
                                userPrefersAdFree: Boolean
                            ) {

                                // Any status other than PERSONALIZED turns on the npa extra for
                                // later requests.
                                preferences.putBoolean("PREF_ADS_PERSONALIZED", consentStatus == ConsentStatus.PERSONALIZED)

                                nextAction()
                            }
                        })
                        .withPersonalizedAdsOption()
                        .withNonPersonalizedAdsOption()
                        .build()

                    // load() is asynchronous; the form is shown from onConsentFormLoaded.
                    form.load()
                }

                override fun onFailedToUpdateConsentInfo(errorDescription: String) {

                    nextAction()
                }
            })
    }

    /**
     * Returns true only while the last download is under an hour old and the count has reached
     * download_limit. With limit 3 and 3 downloads, the last one 20 minutes ago gives true. If it
     * was 61 minutes ago, the counters reset and the result is false. Exactly 60 minutes gives
     * false without a reset.
     */
    fun downloadLimitReached(): Boolean {

        val currentTime = System.currentTimeMillis()
        // With no stored time the default is now, a difference of 0, so the count alone decides.
        val lastDownloadTime = preferences.getLong("PREF_LAST_DOWNLOAD_TIME", System.currentTimeMillis())
        val oneHour = 1000 * 60 * 60L

        // lastDownloadTime was read before the reset, so the check below still sees the old gap
        // and returns false.
        if (currentTime - lastDownloadTime > oneHour) {
            resetDownloadLimit()
        }

        return with(preferences.getInt("PREF_DOWNLOAD_COUNT", 0)) {

            // The row must exist and hold an integer string, or the assertion or toInt throws.
            val downloadLimit = appDatabase.appConfigDao()
                .getByKey("download_limit")!!.value.toInt()

            currentTime - lastDownloadTime < oneHour &&
            this >= downloadLimit
        }
    }

    fun resetDownloadLimit() {

        preferences.putInt("PREF_DOWNLOAD_COUNT", 0)
        // Time 0 makes each later check see a gap over an hour and reset again until
        // registerDownloadCompleted stores a real time.
        preferences.putLong("PREF_LAST_DOWNLOAD_TIME", 0)
    }

    fun registerDownloadCompleted() {

        val newCount = preferences.getInt("PREF_DOWNLOAD_COUNT", 0) + 1

        preferences.putInt("PREF_DOWNLOAD_COUNT", newCount)
        // The window restarts at every download, so it is measured from the latest download, not
        // the first.
        preferences.putLong("PREF_LAST_DOWNLOAD_TIME", System.currentTimeMillis())
    }

    fun isOnEEA(): Boolean {

        val consentInformation = ConsentInformation.getInstance(context)

        // Unknown location also counts as inside the EEA.
        return consentInformation.isRequestLocationInEeaOrUnknown()
    }


    /**
     * Caches a rewarded ad, showing it at once when showOnLoad is set, which then needs a non-null
     * onAdClosed. A failed load has no callback, so it leaves rewardedAd unchanged.
     */
    fun preLoadRewardedVideo(activity: FragmentActivity, adUnitId: String, showOnLoad: Boolean = false, onAdClosed: (() -> Unit)? = null) {

        if (!preferences.getBoolean("PREF_ADS_DISABLED", false)) {

            val extras = Bundle()

            if (!preferences.getBoolean("PREF_ADS_PERSONALIZED", true)) {
                extras.putString("npa", "1")
            }

            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            RewardedAd.load(
                activity,
                adUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {

                    override fun onAdLoaded(ad: RewardedAd) {

                        // Replaces any earlier cached ad.
                        rewardedAd = ad

                        if (showOnLoad) {

                            showRewardedVideo(activity, adUnitId, onAdClosed!!)
                        }
                    }
                })
        }
    }

    /**
     * The cached ad is dropped as it is shown, since an ad shows only once, whether or not the
     * reward is earned. The lambda given to show runs when the user earns the reward; only then is
     * onAdClosed called.
     */
    fun showRewardedVideo(activity: FragmentActivity, adUnitId: String, onAdClosed: () -> Unit) {

        if (!preferences.getBoolean("PREF_ADS_DISABLED", false)) {

            with(rewardedAd) {

                if (this != null) {

                    rewardedAd = null

                    this.show(activity) {

                        onAdClosed()
                    }

                } else {

                    // The load calls back into this method when done, so the ad shows after
                    // loading.
                    preLoadRewardedVideo(activity, adUnitId, true, onAdClosed)
                }
            }
        }
    }
}
