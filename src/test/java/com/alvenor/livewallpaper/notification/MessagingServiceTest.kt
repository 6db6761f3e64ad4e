/*
 * Drives the app's Firebase messaging service directly with tokens and data messages. It checks
 * what the service stores in preferences and which notifications it posts, read back through the
 * Robolectric shadow of the system NotificationManager. send builds each message from a type and
 * an optional content field, and posted looks notifications up by the ordinal of their
 * NotificationId. Replies from the network are awaited either with answered, which polls the main
 * looper, or with the AppRun helper's waitFor.
 */
package com.alvenor.livewallpaper.notification

import android.app.Notification
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.network.callback.ThemeDownloadCallback
import com.alvenor.livewallpaper.notification.NotificationManager.NotificationId
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.screen.common.MainActivity
import com.alvenor.livewallpaper.service.LiveWallpaperRenderer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records the topics the app subscribes to on the Firebase stand-in. */
@Implements(FirebaseMessaging::class)
class TopicsShadow {
    /**
     * Replaces FirebaseMessaging.subscribeToTopic in tests that list this shadow, so the topic is
     * recorded instead of subscribed.
     */
    @Implementation
    fun subscribeToTopic(topic: String) { topics += topic }

    /**
     * The list lives in the companion, so every shadowed FirebaseMessaging instance appends to one
     * list that the test reads in subscription order.
     */
    companion object { val topics = mutableListOf<String>() }
}

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val run = AppRun()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The service is created for each test instance, and its preferences, notificationManager and
     * networkManager are what the tests work through.
     */
    private val service = Robolectric.buildService(MessagingService::class.java).create().get()
    private val manager get() = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
    /**
     * The download texts are built from the theme's group name and name, group name first, for
     * example "Downloading Old Forest - Dawn Mist".
     */
    private val theme = Theme("forest_dawn", "Dawn Mist", "forest", "Old Forest", "", null, null, null, null,
        0, 0, 0, 0, 1.0, 0, false, 0, 0, null, "x", "x")

    @After
    fun stop() = run.stop()

    /**
     * Builds a data-only message whose map always has "type" and has "content" only when content
     * is not null, so send("noads") carries a single key.
     */
    private fun send(type: String, content: String? = null) = service.onMessageReceived(
        RemoteMessage.Builder("app").setData(mapOf("type" to type) + (content?.let { mapOf("content" to it) } ?: mapOf())).build())

    /**
     * Returns null when nothing is posted under that id; the tests use this to check that a
     * notification was never shown or was removed.
     */
    private fun posted(id: NotificationId): Notification? = manager.getNotification(id.ordinal)
    /**
     * Reads the title, big text and text in that order and drops any the notification does not
     * set, so a notification with two of them gives a two-item list.
     */
    private fun Notification.texts() = listOf(Notification.EXTRA_TITLE, Notification.EXTRA_BIG_TEXT, Notification.EXTRA_TEXT)
        .mapNotNull { extras.getCharSequence(it)?.toString() }
    /**
     * This is the Intent the content PendingIntent was built with, as the shadow keeps it, and it
     * shows what a tap would start.
     */
    private fun Notification.tap(): Intent = shadowOf(contentIntent).savedIntent

    /** Waits for the answer to the app's request to reach the main looper, and runs it. */
    private fun answered() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        // isIdle stays true until the reply posts work to the main looper. Each round sleeps 20
        // ms, and check throws "no answer" once 10 seconds have passed.
        while (looper.isIdle) check(System.currentTimeMillis() < end) { "no answer" }.also { Thread.sleep(20) }
        // Running the queued work lets the service act on the reply before the test counts
        // notifications.
        looper.idle()
    }

    /**
     * The shadow only takes effect because the Firebase messaging package is instrumented as well.
     */
    @Test
    @Config(shadows = [TopicsShadow::class], instrumentedPackages = ["com.google.firebase.messaging"])
    fun aNewTokenIsStoredAndBothTopicsSubscribed() {
        service.onNewToken("token-1")
        assertEquals("token-1", service.preferences.getString("PREF_FIREBASE_TOKEN"))
        // A single onNewToken call subscribes to both topics, update first.
        assertEquals(listOf("update", "VLW_update"), TopicsShadow.topics)
    }

    @Test
    fun aCustomMessageOpensTheAppAndACustomLinkItsUrlInItsPlace() {
        send("custom_message", "Hello there")
        val message = posted(NotificationId.NEWS)!!
        assertEquals("CHANNEL_NEWS", message.channelId)
        assertEquals(listOf("Attention", "Hello there"), message.texts())
        assertEquals(MainActivity::class.java.name, message.tap().component!!.className)

        // The part before '|' becomes the notification text and the part after becomes the
        // ACTION_VIEW data of its tap; the title stays "Attention".
        send("custom_link", "Read this|https://example.org/news")
        // single() shows that the link replaced the earlier message instead of adding a second
        // notification.
        val link = manager.allNotifications.single()
        assertEquals(listOf("Attention", "Read this"), link.texts())
        assertEquals(Intent.ACTION_VIEW, link.tap().action)
        assertEquals("https://example.org/news", link.tap().dataString)
    }

    @Test
    fun noadsDisablesTheAdsAndSaysSo() {
        send("noads")
        assertTrue(service.preferences.getBoolean("PREF_ADS_DISABLED"))
        // The same noads message both sets PREF_ADS_DISABLED and posts the INFO notification with
        // this title and text.
        assertEquals(listOf("\uD83E\uDD80\uD83E\uDD80\uD83E\uDD80Ads are gone!\uD83E\uDD80\uD83E\uDD80\uD83E\uDD80", "Enjoy \uD83D\uDC4D"),
            posted(NotificationId.INFO)!!.texts())
    }

    @Test
    fun newThemesAreCountedInTheTitleAndNamedInTheText() {
        // Content has the form "count|names". A count of 3 gives the plural title with the number,
        // while a count of 1 gives the singular title and the names as the subject of the text.
        send("update_themes", "3|Forest, Ocean, Sky")
        val multi = posted(NotificationId.UPDATED_THEME_LIST)!!
        assertEquals(listOf("3 new themes available", "New themes: Forest, Ocean, Sky. Tap to take a look!"), multi.texts())
        send("update_themes", "1|Storm Waves")
        assertEquals(listOf("New theme available", "Storm Waves has been added. Tap to take a look!"),
            posted(NotificationId.UPDATED_THEME_LIST)!!.texts())
    }

    @Test
    fun aLinkOrThemesMessageWithoutItsSeparatorOrCountStillNotifies() {
        // Without '|' the whole content becomes the text, as "Read this" does here.
        send("custom_link", "Read this")
        assertEquals(listOf("Attention", "Read this"), posted(NotificationId.NEWS)!!.texts())
        // A count that is not a number, such as "some", gives the singular wording with the names
        // after '|'. "2" with no names still gives the plural title.
        send("update_themes", "some|Forest, Sky")
        assertEquals(listOf("New theme available", "Forest, Sky has been added. Tap to take a look!"),
            posted(NotificationId.UPDATED_THEME_LIST)!!.texts())
        send("update_themes", "2")
        assertEquals("2 new themes available", posted(NotificationId.UPDATED_THEME_LIST)!!.texts()[0])
    }

    @Test
    fun anAppUpdateIsNotifiedOnlyWhenTheServerNamesAVersionAbove12() {
        // Idles the main looper first, so work queued when the service was created is done before
        // the request goes out.
        shadowOf(Looper.getMainLooper()).idle()
        send("update_app")
        // Against the unchanged config, whose app_version is 12, the reply posts nothing.
        answered()
        assertEquals(0, manager.size())

        // Raises app_version from 12 to 13 in the config file in run.data, which the next request
        // reads, so the reply now names a newer version.
        run.data.resolve("config.json").writeText(run.data.resolve("config.json").readText().replace("\"app_version\": 12", "\"app_version\": 13"))
        send("update_app")
        run.waitFor { posted(NotificationId.UPDATED_APP) != null }
        val update = posted(NotificationId.UPDATED_APP)!!
        assertEquals(listOf("Update available", "A new version of the app is available. Tap to update."), update.texts())
        // The tap opens the app's store page through a market URI carrying the package id.
        assertEquals("market://details?id=com.alvenor.livewallpaper", update.tap().dataString)

        // Clears the update notification, so size() afterwards counts only what the third request
        // posts.
        app.getSystemService(android.app.NotificationManager::class.java).cancelAll()
        // With the server stopped the request fails, and the failure also posts nothing.
        run.server!!.stop()
        send("update_app")
        answered()
        assertEquals(0, manager.size())
    }

    @Test
    fun withNotificationsSwitchedOffMessagesPostNothingButAdsAreStillDisabled() {
        // With this setting off, none of the four message types posts anything, yet noads still
        // writes PREF_ADS_DISABLED.
        service.preferences.putBoolean("PREF_SETTING_NOTIFICATIONS", false)
        send("custom_message", "Hello")
        send("custom_link", "Read|https://example.org")
        send("update_themes", "2|Forest, Sky")
        send("noads")
        assertEquals(0, manager.size())
        assertTrue(service.preferences.getBoolean("PREF_ADS_DISABLED"))
    }

    @Test
    fun theDownloadProgressShowsEvenPercentsWithAStopActionAndOpensTheTheme() {
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        val notifications = service.notificationManager
        notifications.initDownloadNotification(theme)
        // While showDownloadNotification is still false, progress posts nothing.
        notifications.updateDownloadProgress(38)
        assertNull(posted(NotificationId.DOWNLOAD_PROGRESS))

        notifications.showDownloadNotification = true
        // With the flag set, 37 is odd and posts nothing. 38 then posts, shown both as the "38%"
        // text and as EXTRA_PROGRESS.
        notifications.updateDownloadProgress(37)
        assertNull(posted(NotificationId.DOWNLOAD_PROGRESS))
        notifications.updateDownloadProgress(38)
        val progress = posted(NotificationId.DOWNLOAD_PROGRESS)!!
        assertEquals("CHANNEL_DOWNLOAD_PROGRESS", progress.channelId)
        assertEquals(listOf("Downloading Old Forest - Dawn Mist", "38%"), progress.texts())
        assertEquals(38, progress.extras.getInt(Notification.EXTRA_PROGRESS))

        // stopFlag is static state, so it is reset first; if it then turns true, only the Stop
        // action can have set it.
        FileStorage.stopFlag = false
        // Stop is the only action. Sending its PendingIntent and then idling the main looper
        // delivers it.
        progress.actions.single().also { assertEquals("Stop", it.title) }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FileStorage.stopFlag)

        notifications.dismissDownloadProgress()
        assertNull(posted(NotificationId.DOWNLOAD_PROGRESS))

        // Starting MainActivity with the notification's tap intent leads to the theme list showing
        // Dawn Mist.
        run.controller = Robolectric.buildActivity(MainActivity::class.java, progress.tap()).setup()
        run.waitFor { run.destination() == R.id.themeList && "Dawn Mist" in AppRun.texts(run.activity.window.decorView) }
    }

    @Test
    fun aDownloadEndsWithTheCompletedOrTheCorruptResult() {
        // Each callback outcome appends one entry ("ok", a FailedReason name or "stopped"), so
        // done.size counts finished downloads.
        val done = mutableListOf<String>()
        val callback = object : ThemeDownloadCallback {
            override fun onDownloadSucceed() { done += "ok" }
            override fun onDownloadProgress(progress: Int, currentlyDownloaded: Double, totalSize: Double, onStop: (AlertDialog) -> Unit) {
                // As when the download dialog is dismissed.
                service.notificationManager.showDownloadNotification = progress > 0
            }
            override fun onDownloadFailed(reason: ThemeDownloadCallback.FailedReason) { done += reason.name }
            override fun onDownloadStopped() { done += "stopped" }
        }
        // With PREF_SETTING_DEBUG_HASH_CHECK true this download succeeds. Set to false for the
        // second run, the same theme ends in CORRUPT_DOWNLOAD.
        service.preferences.putBoolean("PREF_SETTING_DEBUG_HASH_CHECK", true)
        service.networkManager.downloadTheme(theme, false, callback)
        run.waitFor { done.size == 1 }
        val result = posted(NotificationId.DOWNLOAD_RESULT)!!
        assertEquals(listOf("Download completed", "Old Forest - Dawn Mist is ready to use."), result.texts())
        assertEquals(android.R.drawable.stat_sys_download_done, result.smallIcon.resId)
        // No progress notification remains once the result is posted.
        assertNull(posted(NotificationId.DOWNLOAD_PROGRESS))

        service.preferences.putBoolean("PREF_SETTING_DEBUG_HASH_CHECK", false)
        service.networkManager.downloadTheme(theme, false, callback)
        run.waitFor { done.size == 2 }
        assertEquals(listOf("ok", "CORRUPT_DOWNLOAD"), done)
        val corrupt = posted(NotificationId.DOWNLOAD_RESULT)!!
        assertEquals(listOf("The download failed: the file is corrupt."), corrupt.texts())
        // The failure uses the same DOWNLOAD_RESULT id, so it replaces the success notice, with a
        // single text and the warning icon.
        assertEquals(android.R.drawable.stat_sys_warning, corrupt.smallIcon.resId)
    }

    @Test
    fun theBgmPausedNotificationIgnoresTheSettingAndGoesWhenTheMusicResumes() {
        // Notifications are switched off to show that the music pause notice does not follow this
        // setting.
        service.preferences.putBoolean("PREF_SETTING_NOTIFICATIONS", false)
        val renderer = LiveWallpaperRenderer(app)
        // An enabled default music config gives the BGM manager a track to pause and resume.
        renderer.appDatabase.bgmConfigDao().insertBGMConfig(BGMConfig("default", true, "music.mp3"))
        renderer.bgmManager.init(false)
        // The first double tap posts the paused notice on the WALLPAPER channel, and the second
        // removes it again.
        renderer.bgmManager.onDoubleTap()
        val paused = posted(NotificationId.WALLPAPER)!!
        assertEquals("CHANNEL_WALLPAPER", paused.channelId)
        assertEquals(listOf("Background music paused", "Another app is playing audio, so the wallpaper music is paused."), paused.texts())
        renderer.bgmManager.onDoubleTap()
        assertNull(posted(NotificationId.WALLPAPER))
    }
}
