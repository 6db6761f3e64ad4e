/*
 * Prepares process-wide state when the app starts: it turns on Crashlytics collection, builds the
 * Dagger component, registers three notification channels, initialises the Mobile Ads SDK and
 * stores the Firebase Analytics instance. The companion object holds the component and analytics
 * as lateinit statics, so reading either before onCreate has assigned it throws
 * UninitializedPropertyAccessException.
 */
package com.alvenor.livewallpaper

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvenor.livewallpaper.util.di.component.AppComponent
import com.alvenor.livewallpaper.util.di.component.DaggerAppComponent
import com.alvenor.livewallpaper.util.di.module.AppModule

class LiveWallpaperApplication : Application() {
    companion object {
        lateinit var appComponent: AppComponent
        var downloadInProgress: String? = null
        lateinit var analytics: FirebaseAnalytics
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val progressChannel = NotificationChannel(
                "CHANNEL_DOWNLOAD_PROGRESS",
                getString(R.string.channel_download_progress),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            progressChannel.description =
                getString(R.string.channel_download_progress_desc)

            val newsChannel = NotificationChannel(
                "CHANNEL_NEWS",
                getString(R.string.channel_news),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            newsChannel.description =
                getString(R.string.channel_news_desc)

            // IMPORTANCE_LOW lets wallpaper notifications appear without sound, unlike the two
            // IMPORTANCE_DEFAULT channels above.
            val wallpaperChannel = NotificationChannel(
                "CHANNEL_WALLPAPER",
                getString(R.string.channel_wallpaper),
                NotificationManager.IMPORTANCE_LOW
            )
            wallpaperChannel.description =
                getString(R.string.channel_wallpaper_desc)

            val notificationManager: NotificationManager = getSystemService(
                NotificationManager::class.java
            )
            // Running this on every start adds no duplicates: creating a channel whose id already
            // exists only updates its name and description.
            notificationManager.createNotificationChannel(progressChannel)
            notificationManager.createNotificationChannel(newsChannel)
            notificationManager.createNotificationChannel(wallpaperChannel)
        }
    }

    private fun initDagger(): AppComponent {
        return DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // The component is built before anything else that might read appComponent.
        appComponent = initDagger()
        createNotificationChannel()
        MobileAds.initialize(applicationContext)
        analytics = Firebase.analytics
    }
}
