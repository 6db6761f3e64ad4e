/*
 * Receives Firebase Cloud Messaging pushes and turns each one into an app action, mostly a
 * notification. onMessageReceived reads the type and content entries of the message data and
 * branches on the type: custom messages and links, an ads-disabled flag, new-theme announcements,
 * and an app-update check that first fetches the remote config. onNewToken saves each new
 * registration token and subscribes the device to both update topics. The three collaborators are
 * field-injected when the service is constructed, so every handler can use them.
 */
package com.alvenor.livewallpaper.notification

import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.network.NetworkManager
import com.alvenor.livewallpaper.network.callback.ConfigCallback
import com.alvenor.livewallpaper.network.model.response.ConfigResponse
import com.alvenor.livewallpaper.notification.NotificationManager.NotificationId
import com.alvenor.livewallpaper.persistence.Preferences
import javax.inject.Inject

/**
 * Topic names subscribed to in onNewToken; pushes sent to either topic reach this service.
 */
const val FIREBASE_TOPIC_UPDATE = "update"
const val FIREBASE_TOPIC_UPDATE_APP = "VLW_update"
const val MESSAGE_KEY_CONTENT = "content"
const val MESSAGE_KEY_TYPE = "type"
const val MESSAGE_TYPE_APP_UPDATE = "update_app"
const val MESSAGE_TYPE_CUSTOM_LINK = "custom_link"
const val MESSAGE_TYPE_CUSTOM_MESSAGE = "custom_message"
const val MESSAGE_TYPE_NEW_THEMES = "update_themes"
const val MESSAGE_TYPE_REMOVE_ADS = "noads"

class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var networkManager: NetworkManager

    /**
     * Injection runs in the constructor, before Android calls any callback, so the lateinit fields
     * are set before a message arrives; LiveWallpaperApplication.appComponent must already exist
     * when the service is created.
     */
    init {
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Both values are null when their key is absent; a null or unrecognised type matches no
        // branch and the message is dropped silently.
        val type = message.data[MESSAGE_KEY_TYPE]
        val content = message.data[MESSAGE_KEY_CONTENT]
        when (type) {
            // A null intent makes NotificationManager open MainActivity on tap.
            MESSAGE_TYPE_CUSTOM_MESSAGE -> {
                val title = getString(R.string.attention)
                notificationManager.showNotificationWithAppLink(
                    title, content ?: "N/A",
                    intent = null, notificationId = NotificationId.NEWS
                )
            }
            MESSAGE_TYPE_CUSTOM_LINK -> {
                val title = getString(R.string.attention)
                // content is "<message>|<link>"; null content gives an empty message and an empty
                // link, and content without "|" an empty link. Custom links share the NEWS id with
                // custom messages, so each replaces the other.
                val message = content?.split("|")?.get(0) ?: ""
                val link = content?.split("|")?.getOrNull(1) ?: ""
                notificationManager.showNotificationWithLink(
                    title, message, link, notificationId =
                    NotificationId.NEWS
                )
            }
            // The flag is stored before the notification is built, so it is written even when
            // notifications are turned off and nothing is shown. INFO is shared with
            // showInformationNotification, so either replaces the other.
            MESSAGE_TYPE_REMOVE_ADS -> {
                preferences.putBoolean("PREF_ADS_DISABLED", true)
                notificationManager.showNotificationWithAppLink(
                    "\uD83E\uDD80\uD83E\uDD80\uD83E\uDD80Ads are gone!\uD83E\uDD80\uD83E\uDD80\uD83E\uDD80",
                    "Enjoy \uD83D\uDC4D",
                    null,
                    notificationId = NotificationId.INFO
                )
            }
            MESSAGE_TYPE_NEW_THEMES -> {
                // content is "<count>|<themes>". For example, "3|Forest, Ocean, Sky" gives the
                // multi title with {count} = 3 and lists the themes in the text. Null content
                // counts as one theme with an empty name, and so does a count that is no number; a
                // missing "|" leaves the themes empty.
                val countString = content?.split("|")?.get(0) ?: "1"
                val count = countString.toIntOrNull() ?: 1
                val themes = content?.split("|")?.getOrNull(1) ?: ""
                // Any count other than 1, including 0 or a negative number, takes the multi-theme
                // title and text.
                val title = if (count == 1) getString(R.string.update_themes_single_title)
                else getString(R.string.update_themes_multi_title).replace("{count}", count.toString())
                val text = if (count == 1) getString(R.string.update_themes_single_message).replace("{theme}", themes)
                else getString(R.string.update_themes_multi_message).replace("{themes}", themes)

                // Tapping opens the splash destination with fromNewThemeNotification set to true;
                // the UPDATED_THEME_LIST id makes a newer announcement replace an older one.
                val intent = NavDeepLinkBuilder(applicationContext)
                    .setGraph(R.navigation.navigation_graph)
                    .setDestination(R.id.splash)
                    .setArguments(bundleOf("fromNewThemeNotification" to true))
                    .createPendingIntent()

                notificationManager.showNotificationWithAppLink(
                    title, text, intent,
                    notificationId = NotificationId.UPDATED_THEME_LIST
                )
            }
            MESSAGE_TYPE_APP_UPDATE -> {
                // The config request completes through this callback after onMessageReceived has
                // returned, and a failed request shows nothing.
                networkManager.getConfig("VLW", object : ConfigCallback {
                    override fun onConfigRetrieved(config: ConfigResponse) {
                        // Notify only if the configured app version is newer than this build's
                        if (config.app_version > BuildConfig.VERSION_CODE) {
                            // For example, app_version 42 against VERSION_CODE 40 notifies, while
                            // 40 or lower does nothing; the market URI points at this app's own
                            // package.
                            notificationManager.showNotificationWithLink(
                                R.string.update_app_title, R.string.update_app_message,
                                "market://details?id=$packageName",
                                NotificationId.UPDATED_APP
                            )
                        }
                    }

                    override fun onConfigRetrieveFailed() {}
                })
            }
        }
    }

    /**
     * Runs for each new registration token, so the topic subscriptions are requested again
     * whenever the token changes.
     */
    override fun onNewToken(token: String) {
        preferences.putString("PREF_FIREBASE_TOKEN", token)
        FirebaseMessaging.getInstance().subscribeToTopic(FIREBASE_TOPIC_UPDATE)
        FirebaseMessaging.getInstance().subscribeToTopic(FIREBASE_TOPIC_UPDATE_APP)
    }

}
