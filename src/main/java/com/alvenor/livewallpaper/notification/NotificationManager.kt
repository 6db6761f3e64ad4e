/*
 * Wraps Android's notification service to post and cancel the app's notifications on the download,
 * news and wallpaper channels. Every notification uses the ordinal of a NotificationId as its
 * system id, so posting again with the same id replaces the one shown. Download notifications
 * follow an order: initDownloadNotification builds reusable progress and result builders for one
 * theme, and updateDownloadProgress, showDownloadResult and dismissDownloadProgress then act only
 * while showDownloadNotification is true. The link methods also honour the
 * PREF_SETTING_NOTIFICATIONS preference, which defaults to on.
 */
package com.alvenor.livewallpaper.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.network.callback.ThemeDownloadCallback
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.screen.common.MainActivity

class NotificationManager(private val context: Context, private val preferences: Preferences) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    /**
     * Gates every download-notification method; initDownloadNotification resets it to false, so it
     * must be set to true after init for anything to appear.
     */
    var showDownloadNotification = false

    /**
     * Created only by initDownloadNotification; using them while showDownloadNotification is true
     * before the first init throws UninitializedPropertyAccessException.
     */
    lateinit var progressBuilder: NotificationCompat.Builder
    lateinit var resultBuilder: NotificationCompat.Builder

    /**
     * The ordinals are the system notification ids, so reordering or inserting entries changes
     * which notifications replace each other.
     */
    enum class NotificationId {
        INFO,
        DOWNLOAD_PROGRESS,
        DOWNLOAD_RESULT,
        UPDATED_APP,
        UPDATED_THEME_LIST,
        NEWS,
        WALLPAPER
    }

    /**
     * Rebuilds both builders for the given theme and hides download notifications until the flag
     * is set again.
     */
    fun initDownloadNotification(theme: Theme) {
        showDownloadNotification = false

        // Tapping either download notification opens the theme list with this theme's group and
        // code name.
        val intent = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.navigation_graph)
            .setDestination(R.id.themeList)
            .setArguments(
                bundleOf(
                    "groupId" to theme.group,
                    "themeId" to theme.codeName
                )
            )
            .createPendingIntent()

        // The stop action sends a DOWNLOAD_STOP broadcast to NotificationBroadcastReceiver.
        val downloadStopBroadcast = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = NotificationBroadcastReceiver.Action.DOWNLOAD_STOP.name
            },
            PendingIntent.FLAG_IMMUTABLE
        )

        // Ongoing and not auto-cancelled, so the user cannot swipe it away and
        // dismissDownloadProgress removes it; setOnlyAlertOnce keeps repeated updates from
        // alerting again.
        progressBuilder =
            NotificationCompat.Builder(context, "CHANNEL_DOWNLOAD_PROGRESS")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.notification_download_title).replace("{themeName}", "${theme.groupName} - ${theme.name}"))
                .setContentIntent(intent)
                .addAction(R.drawable.ic_close_white, context.getString(R.string.dialog_download_button_stop), downloadStopBroadcast)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(false)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)

        // Starts with the error title and warning icon; showDownloadResult overwrites the title
        // and, on success, the icon.
        resultBuilder =
            NotificationCompat.Builder(context, "CHANNEL_DOWNLOAD_PROGRESS")
                .setContentTitle(context.getString(R.string.error))
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
    }

    /**
     * progress is a percentage against a maximum of 100.
     */
    fun updateDownloadProgress(progress: Int) {
        if (showDownloadNotification) {
            progressBuilder.setProgress(100, progress, false)
            progressBuilder.setContentText("$progress%")
            // Only even values are posted: 37 updates the builder but posts nothing, and 38 posts
            // the notification showing 38%.
            if (progress % 2 == 0) {
                notificationManager.notify(NotificationId.DOWNLOAD_PROGRESS.ordinal, progressBuilder.build())
            }
        }
    }

    /**
     * Posts under the INFO id without checking PREF_SETTING_NOTIFICATIONS.
     */
    fun showInformationNotification(title: Int, message: Int) {
        val builder =
            NotificationCompat.Builder(context, "CHANNEL_DOWNLOAD_PROGRESS")
                .setSmallIcon(R.drawable.ic_app_icon)
                .setContentTitle(context.getString(title))
                .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(message)))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)


        notificationManager.notify(NotificationId.INFO.ordinal, builder.build())
    }

    fun showNotificationWithAppLink(title: Int, message: Int, intent: PendingIntent?, notificationId: NotificationId) {
        showNotificationWithAppLink(context.getString(title), context.getString(message), intent, notificationId)
    }

    fun showNotificationWithAppLink(title: String, message: String, intent: PendingIntent?, notificationId: NotificationId) {
        val showNotifications = preferences.getBoolean("PREF_SETTING_NOTIFICATIONS", true)
        // A null intent falls back to opening MainActivity.
        val pendingIntent =
            intent ?: PendingIntent.getActivity(
                context,
                0,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder =
            NotificationCompat.Builder(context, "CHANNEL_NEWS")
                .setSmallIcon(R.drawable.ic_app_icon)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)

        // The builder is always made, but posted only while the setting is on; otherwise the call
        // has no visible effect.
        if (showNotifications) notificationManager.notify(notificationId.ordinal, builder.build())
    }

    fun showNotificationWithLink(title: Int, message: Int, link: String, notificationId: NotificationId) {
        showNotificationWithLink(context.getString(title), context.getString(message), link, notificationId)
    }

    fun showNotificationWithLink(title: String, message: String, link: String, notificationId: NotificationId) {
        val showNotifications = preferences.getBoolean("PREF_SETTING_NOTIFICATIONS", true)
        // Tapping hands the link to whichever app handles ACTION_VIEW for that URI.
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link) }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder =
            NotificationCompat.Builder(context, "CHANNEL_NEWS")
                .setSmallIcon(R.drawable.ic_app_icon)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)

        if (showNotifications) notificationManager.notify(notificationId.ordinal, builder.build())
    }

    /**
     * A null reason counts as success and switches the icon to download-done; a null message keeps
     * the style from any earlier call on this builder.
     */
    fun showDownloadResult(title: String, message: String? = null, reason: ThemeDownloadCallback.FailedReason? = null) {
        if (showDownloadNotification) {
            resultBuilder.setContentTitle(title)
            if (message != null) resultBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            if (reason == null) resultBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done)
            notificationManager.notify(NotificationId.DOWNLOAD_RESULT.ordinal, resultBuilder.build())
        }
    }

    /**
     * Posted at low priority without checking the notifications setting;
     * dismissWallpaperNotifications removes it.
     */
    fun showWallpaperNotification(title: Int, message: Int) {
        val builder =
            NotificationCompat.Builder(context, "CHANNEL_WALLPAPER")
                .setSmallIcon(R.drawable.ic_app_icon)
                .setContentTitle(context.getString(title))
                .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(message)))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setShowWhen(false)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)


        notificationManager.notify(NotificationId.WALLPAPER.ordinal, builder.build())
    }

    fun dismissDownloadProgress() {
        if (showDownloadNotification) notificationManager.cancel(NotificationId.DOWNLOAD_PROGRESS.ordinal)
    }

    fun dismissWallpaperNotifications() {
        notificationManager.cancel(NotificationId.WALLPAPER.ordinal)
    }

    /**
     * Exposes the system manager so callers can post or cancel notifications directly.
     */
    fun getNotificationManager() = notificationManager
}
