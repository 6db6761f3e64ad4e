/*
 * Drives the theme list screen under Robolectric through AppRun, which starts the app against
 * files under run.data served by run.server, and checks paging, previews, quality switching,
 * downloads, error dialogs, notifications and theme selection. A test first edits run.data files
 * or shared preferences, then opens a row and acts through view clicks, blocking on run.waitFor
 * conditions instead of sleeping. A download counts as finished once PREF_LAST_DOWNLOAD_TIME
 * reaches the moment it was started. Slow downloads go through a local HttpServer proxy that holds
 * back the body 10 bytes per permit of gate. stop() resets the static and shared state that would
 * otherwise carry over into the next test.
 */
package com.alvenor.livewallpaper.screen.themeList

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.WallpaperManagerShadow
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.screen.common.view.AnimatedButtonView
import com.alvenor.livewallpaper.screen.common.view.CachedExoPlayerView
import com.alvenor.livewallpaper.service.LiveWallpaperService
import com.alvenor.livewallpaper.util.MD5
import com.alvenor.livewallpaper.util.di.module.AppModule
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.Semaphore

@RunWith(RobolectricTestRunner::class)
class ThemeListTest {
    /**
     * Holds the running activity, the served data directory and the server; open or a test starts
     * it, and stop() ends it.
     */
    private val run = AppRun()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the app writes (named after the package, mode 0), so tests can
     * read and seed keys such as PREF_LAST_DOWNLOAD_TIME, PREF_SELECTED_THEME and HASH_<codename>.
     */
    private val prefs = app.getSharedPreferences(app.packageName, 0)
    /**
     * Set only by slowDownloads and null otherwise, so stop() stops it only when a test used it.
     */
    private var proxy: HttpServer? = null
    /**
     * The proxy's handler thread swaps in a fresh Semaphore for each download.php request while
     * the test thread releases permits, so the field is volatile to make the test see the newest
     * instance; each permit lets one more 10-byte part through.
     */
    @Volatile private var gate = Semaphore(0)

    @After
    fun stop() {
        // Clears the current wallpaper that the selection test reports through the shadow.
        WallpaperManagerShadow.info = null
        // Frees any proxy handler still blocked in acquire, so it can finish its response before
        // the proxy stops.
        gate.release(100)
        proxy?.stop(0)
        run.stop()
        // downloadInProgress lives on the application class and outlives the test, so a leftover
        // value would make the next test see a running download.
        LiveWallpaperApplication.downloadInProgress = null
    }

    /** Opens row [position] of the theme group list: groups sort as Deep Sea, Night City, Old Forest. */
    private fun open(position: Int, start: Boolean = true) {
        // With start = false the caller is already back on the theme group list in the same run,
        // so only the row click is repeated.
        if (start) run.start().waitFor { run.destination() == R.id.themeGroupList }
        val list = run.activity.findViewById<RecyclerView>(R.id.theme_group_list_list)
        // Rows are bound asynchronously, so the holder can be null just after navigation; clicking
        // before it exists would throw on the !! below.
        run.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The theme screen counts as loaded once its name text is filled in.
        run.waitFor { run.activity.findViewById<TextView?>(R.id.theme_list_name)?.text?.isNotEmpty() == true }
    }

    /** Lets the showcases' delays pass. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun view(id: Int): View = run.activity.findViewById(id)
    private fun click(id: Int) = view(id).performClick()
    /**
     * Only the fragment container, unlike screenTexts, which also reaches overlays laid on the
     * window such as showcases.
     */
    private fun texts() = AppRun.texts(view(R.id.main_fragment_container))
    private fun screenTexts() = AppRun.texts(run.activity.window.decorView)
    /**
     * Gives an empty list when no dialog is showing, so waitFor conditions built on contains stay
     * false instead of throwing.
     */
    private fun dialogText() = run.dialog()?.let { AppRun.texts(it.window!!.decorView) } ?: emptyList()
    private fun dialogButton(id: Int) = run.dialog()!!.findViewById<View>(id).performClick()
    private fun accept() = dialogButton(R.id.custom_alert_dialog_button_accept)
    private fun string(id: Int) = app.getString(id)
    private fun buttonText() = (view(R.id.theme_list_button_download_select) as AnimatedButtonView).buttonText
    /**
     * A downloaded theme is saved in filesDir under its bare codename, for example "ocean_reef",
     * with no quality suffix.
     */
    private fun file(codename: String) = File(app.filesDir, codename)
    /**
     * The bytes the server holds for a quality, for example "ocean_reef.hq" or "ocean_reef.lq",
     * which the saved file is compared against.
     */
    private fun served(name: String) = run.data.resolve("files/$name").readBytes()

    /** Starts a download (a click on download by default) and waits until the app has counted it as done. */
    private fun download(start: () -> Unit = { click(R.id.theme_list_button_download_select) }) {
        // Taken before the click, so a time left by an earlier download is older and cannot end
        // the wait; >= allows a download that finishes within the same millisecond.
        val started = System.currentTimeMillis()
        start()
        run.waitFor { prefs.getLong("PREF_LAST_DOWNLOAD_TIME", 0) >= started }
    }

    /** Touches the showcase laid over the screen, which dismisses it. */
    private fun dismissShowcase() = run.activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))

    /** Puts a proxy before the server that sends a download 10 bytes at a time, one part per permit of [gate]. */
    private fun slowDownloads() {
        // Port 0 lets the system pick a free port, which is read back from proxy.address below.
        proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = URL(run.server!!.url() + exchange.requestURI.toString().drop(1)).readBytes()
                // Only download.php responses are throttled, each with its own new semaphore
                // published through gate; catalogue and preview image requests stream straight
                // through.
                val parts = if (exchange.requestURI.path.endsWith("download.php")) Semaphore(0).also { gate = it } else null
                // Sends the full length up front, so the client knows the total while parts are
                // held back; 100 bytes after the first part reads as "10%".
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { out ->
                    bytes.toList().chunked(10).forEachIndexed { i, part ->
                        if (i > 0) parts?.acquire()
                        out.write(part.toByteArray())
                        out.flush()
                    }
                }
            }
            start()
        }
        // Gives the proxy's address under the livewallpaper.server property, through which the
        // download tests route the app's requests to the proxy.
        System.setProperty("livewallpaper.server", "http://127.0.0.1:${proxy!!.address.port}/")
    }

    /** Starts downloading Coral Reef's 100 bytes through [slowDownloads] and waits for the first 10. */
    private fun startSlowDownload() {
        // Replaces Coral Reef's high-quality file with 100 bytes, so the proxy sends 10 parts and
        // each permit adds 10 per cent.
        run.data.resolve("files/ocean_reef.hq").writeText("x".repeat(100))
        slowDownloads()
        open(0)
        click(R.id.theme_list_button_download_select)
        // The first part needs no permit, so the download stops at 10 of 100 bytes and the dialog
        // reads "10%".
        run.waitFor { progress() == "10%" }
    }

    /**
     * A null text becomes the string "null", so polling for "10%" simply keeps waiting while no
     * dialog is shown.
     */
    private fun progress() = run.dialog()?.findViewById<TextView>(R.id.custom_download_dialog_progress_value)?.text.toString()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pagingStartsAtTheChosenThemeAndShowsItsDetailsAndCredits() {
        prefs.edit().putInt("PREF_SORTING_TYPE", 1).commit() // single themes, "Deep Sea - Coral Reef" first
        // With single-theme sorting, row 1 is Storm Waves, the last theme of its group, hence
        // Previous shown and Next gone.
        open(1)
        assertEquals(listOf("Deep Sea", "Storm Waves", "Artwork", "Unknown", "Animation", "Unknown", "Resolution", "1280x720"), texts())
        assertEquals(View.VISIBLE, view(R.id.theme_list_button_previous).visibility)
        assertEquals(View.GONE, view(R.id.theme_list_button_next).visibility)
        // The placeholder fades into the preview that the stand-in serves for the theme.
        val served = run.data.resolve("previews/ocean_storm.jpg").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(0, 0)
        // The fade's second layer is the loaded preview; matching its pixel (0, 0) against the
        // decoded served JPEG shows that preview, not the placeholder, is the target.
        run.waitFor { (((view(R.id.theme_list_img_preview_image) as ImageView).drawable as? TransitionDrawable)
            ?.getDrawable(1) as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == served }

        click(R.id.theme_list_button_previous)
        run.waitFor { texts().contains("Coral Reef") }
        assertTrue(texts().containsAll(listOf("Mara Quill", "Tide Studio", "1920x1080")))
        assertEquals(View.GONE, view(R.id.theme_list_button_previous).visibility)
        assertEquals(View.VISIBLE, view(R.id.theme_list_button_next).visibility)
        click(R.id.theme_list_artwork_name)
        // nextStartedActivity takes the intent off the shadow's queue, so each assert checks only
        // the click just made.
        assertEquals("https://artist.example/mara", shadowOf(run.activity).nextStartedActivity.dataString)
        click(R.id.theme_list_animation_name)
        assertEquals("https://studio.example/tide", shadowOf(run.activity).nextStartedActivity.dataString)
    }

    /** Gives Coral Reef the video preview [query] on [host], opens it in on-tap preview mode and gives the preview's cache file. */
    private fun openWithPreviewOnTap(query: String, host: String = run.server!!.url()): File {
        // Built on the given host, so the preview can be routed through the proxy when a test
        // passes its address.
        val previewUrl = host + "VLW/download.php?" + query
        val catalogue = run.data.resolve("catalogue.json")
        // replaceFirst edits only the first null preview_url in the catalogue, the one this helper
        // gives Coral Reef.
        catalogue.writeText(catalogue.readText().replaceFirst("\"preview_url\": null", "\"preview_url\": \"$previewUrl\""))
        prefs.edit().putInt("PREF_SETTING_PREVIEW_MODE", 2).commit() // ON_TAP
        open(0)
        // The preview's cache file is named by the MD5 of its URL, which lets the test watch for
        // it.
        return File(app.cacheDir, MD5.calculateMD5(previewUrl))
    }

    @Test
    fun onTapPreviewModeFetchesTheVideoPreviewOnlyWhenTheImageIsTapped() {
        val cached = openWithPreviewOnTap("theme=ocean_reef&low_res=true&app_ver=12")
        // In on-tap mode nothing is fetched and the video view stays invisible until the image is
        // tapped.
        assertEquals(View.INVISIBLE, view(R.id.theme_list_preview_video).visibility)

        click(R.id.theme_list_img_preview_image)
        run.waitFor { cached.exists() }
        assertEquals(View.VISIBLE, view(R.id.theme_list_preview_video).visibility)
    }

    @Test
    fun aPreviewTheServerDoesNotHaveEndsTheLoadingAndIsNotCached() {
        // The server has no file for no_such_theme, so the fetch fails; the loading view must
        // still end and no cache file may be left behind.
        val cached = openWithPreviewOnTap("theme=no_such_theme&low_res=true&app_ver=12")
        click(R.id.theme_list_img_preview_image)
        run.waitFor { view(R.id.theme_list_preview_video).visibility == View.VISIBLE && view(R.id.theme_list_img_preview_loading).visibility == View.INVISIBLE }
        assertFalse(cached.exists())
    }

    @Test
    fun leavingTheThemeWhileItsPreviewDownloadsStartsNoPlayerAfterwards() {
        slowDownloads()
        // slowDownloads runs first so the preview's download.php request is throttled: the cache
        // file appears after the first part while the rest is still held back.
        val cached = openWithPreviewOnTap("theme=ocean_reef&low_res=true&app_ver=12", "http://127.0.0.1:${proxy!!.address.port}/")
        val video = view(R.id.theme_list_preview_video) as CachedExoPlayerView
        click(R.id.theme_list_img_preview_image)
        run.waitFor { cached.exists() }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor { run.destination() == R.id.themeGroupList }

        gate.release(100)
        // Waits until the view's OkHttp client has no calls left, that is, the preview request has
        // fully ended after the screen was left.
        run.waitFor { video.okHttpClient.dispatcher.runningCallsCount() == 0 }
        later()
        // Reads the private exoPlayer field by reflection; null shows that the late-finishing
        // download started no player on a view whose screen is gone.
        assertNull(CachedExoPlayerView::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(video))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theThemeScreenDrawsWithItsSeparators() {
        open(0)
        val root = view(R.id.main_fragment_container)
        // Drawn whole into one bitmap, each separator draws on a canvas taller than it is wide.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun hqToggleStoresTheThemeConfigAndAsksBeforeDeletingTheDownloadedFile() {
        open(0)
        // A second database instance built through AppModule reads what the screen stored; it is
        // closed at the end of the test.
        val database = AppModule(app).provideAppDatabase(app)
        val configs = database.themeConfigDao()
        click(R.id.theme_list_toggle_quality)
        // The first click turns HQ off and stores that in the theme's config at once.
        assertFalse(configs.getThemeConfig("ocean_reef")!!.enableHq)
        // Half alpha is how the toggle shows that HQ is off.
        run.waitFor { view(R.id.theme_list_toggle_quality).alpha == 0.5f }

        download() // low quality: checked against hash_lq
        assertTrue(served("ocean_reef.lq").contentEquals(file("ocean_reef").readBytes()))

        click(R.id.theme_list_toggle_quality)
        assertEquals(string(R.string.dialog_quality_switch_delete), dialogText()[1])
        accept()
        // Accepting deletes the file synchronously, so this is checked without waiting.
        assertFalse(file("ocean_reef").exists())
        assertTrue(configs.getThemeConfig("ocean_reef")!!.enableHq)
        run.waitFor { buttonText() == string(R.string.button_download) }
        database.close()
    }

    @Test
    fun aThemeWhoseNameHasAnExtensionIsCheckedAgainstTheOtherQualityAfterTheSwitch() {
        val catalogue = run.data.resolve("catalogue.json")
        // Gives the theme a codename with a dot, "ocean_reef.v2", and renames the served files to
        // match, for example ocean_reef.v2.hq.
        catalogue.writeText(catalogue.readText().replace("\"ocean_reef\"", "\"ocean_reef.v2\""))
        for (quality in listOf("hq", "lq")) run.data.resolve("files/ocean_reef.$quality").renameTo(run.data.resolve("files/ocean_reef.v2.$quality"))
        open(0)
        download() // high quality
        click(R.id.theme_list_toggle_quality)
        accept() // deletes the file and its hash

        download() // low quality: checked against hash_lq
        // The saved file keeps the full codename "ocean_reef.v2" and must equal the low-quality
        // bytes.
        assertTrue(served("ocean_reef.v2.lq").contentEquals(file("ocean_reef.v2").readBytes()))
    }

    @Test
    fun downloadSavesTheCheckedFileWhichCustomizeThenOpens() {
        open(0)
        click(R.id.theme_list_button_customize)
        assertEquals(string(R.string.dialog_custom_center_error_not_downloaded), dialogText()[1])
        accept()
        download() // high quality: checked against hash
        assertTrue(served("ocean_reef.hq").contentEquals(file("ocean_reef").readBytes()))
        assertEquals(string(R.string.button_select), buttonText())

        click(R.id.theme_list_button_customize)
        // Checked before the looper runs on: the customization screen's GL view does not run here.
        assertEquals(R.id.themeCustomization, run.destination())
        // The navigation argument themeId carries the theme's codename.
        assertEquals("ocean_reef", (run.activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment)
            .navController.currentBackStackEntry!!.arguments!!.getString("themeId"))
    }

    @Test
    fun theOnboardingShowcasesShowOnce() {
        open(0)
        for (text in listOf(R.string.onboarding_paging, R.string.onboarding_quality)) {
            // later() runs inside each poll, so the looper's clock keeps moving until the delayed
            // showcase appears.
            run.waitFor { later(); string(text) in screenTexts() }
            // Each showcase is dismissed before the next one can be shown.
            dismissShowcase()
        }
        download()
        // The options showcase only comes after a theme has been downloaded.
        run.waitFor { later(); string(R.string.onboarding_options) in screenTexts() }
        dismissShowcase()
        click(R.id.theme_list_button_next)
        download()

        run.activity.onBackPressedDispatcher.onBackPressed()
        open(0, start = false)
        later()
        val onboarding = listOf(R.string.onboarding_paging, R.string.onboarding_quality, R.string.onboarding_options).map { string(it) }
        // On a later visit none of the three onboarding texts may appear anywhere on the window.
        assertTrue(screenTexts().none { it in onboarding })
    }

    @Test
    fun failuresShowTheirDialogAlsoOnALaterVisit() {
        open(0)
        // Appending to the served file makes its bytes differ from what the catalogue expects,
        // which leads to the corrupt-file dialog and no saved file.
        run.data.resolve("files/ocean_reef.hq").appendText("changed after the catalogue")
        click(R.id.theme_list_button_download_select)
        run.waitFor { dialogText().contains(string(R.string.dialog_download_error_corrupt)) }
        assertFalse(file("ocean_reef").exists())
        accept()

        run.activity.onBackPressedDispatcher.onBackPressed()
        open(1, start = false) // Night City needs app version 13
        click(R.id.theme_list_button_download_select)
        run.waitFor { dialogText().contains(string(R.string.dialog_download_error_outdated)) }
        accept()

        // With the server stopped the next request fails, giving the network error dialog.
        run.server!!.stop()
        click(R.id.theme_list_button_download_select)
        run.waitFor { dialogText().contains(string(R.string.dialog_download_error_network)) }
    }

    @Test
    fun stopInTheProgressDialogDeletesThePartialFile() {
        startSlowDownload()
        // The partial file is already on disk: 10 bytes after the first part.
        assertEquals(10, file("ocean_reef").length())
        click(R.id.theme_list_button_next)
        click(R.id.theme_list_button_download_select)
        // Starting a second download while one runs only shows the in-progress dialog.
        assertEquals(string(R.string.dialog_download_in_progress), dialogText()[0])
        accept()
        click(R.id.theme_list_button_previous)
        click(R.id.theme_list_button_download_select) // shows the running download again
        assertEquals("10%", progress())

        dialogButton(R.id.custom_download_dialog_button_stop)
        // The proxy handler is still blocked mid-body after stop; releasing permits lets its
        // response finish so the client side can end.
        gate.release(10)
        // The download counts as over once the static field is cleared and the partial file is
        // gone.
        run.waitFor { LiveWallpaperApplication.downloadInProgress == null && !file("ocean_reef").exists() }
        assertEquals(string(R.string.button_download), buttonText())
    }

    @Test
    fun pagingAwayAndBackMidwayThroughTheDownloadKeepsTheGoodFile() {
        startSlowDownload()
        click(R.id.theme_list_button_next)
        click(R.id.theme_list_button_previous) // checks the partial file
        // The check of the partial file writes HASH_ocean_reef into preferences.
        run.waitFor { prefs.contains("HASH_ocean_reef") }

        gate.release(10)
        run.waitFor { LiveWallpaperApplication.downloadInProgress == null }
        // Despite the check mid-download, the finished file must equal the served bytes.
        assertTrue(served("ocean_reef.hq").contentEquals(file("ocean_reef").readBytes()))
        run.waitFor { buttonText() == string(R.string.button_select) }
    }

    @Test
    fun inTheBackgroundTheDownloadShowsNotificationsWhoseStopActionWorks() {
        run.data.resolve("files/ocean_reef.hq").writeText("x".repeat(100))
        slowDownloads()
        open(0)
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // Pausing the activity closes the progress dialog; one permit then sends the second part,
        // so the update arrives in the background and is shown as a notification.
        fun backgroundDownload() {
            click(R.id.theme_list_button_download_select)
            run.waitFor { progress() == "10%" }
            run.controller.pause()
            run.waitFor { run.dialog() == null }
            gate.release()
            run.waitFor { notifications.allNotifications.isNotEmpty() }
        }
        backgroundDownload()
        // single() also asserts that exactly one notification is shown.
        val progressNotification = notifications.allNotifications.single()
        // 20 of 100 bytes after two parts.
        assertEquals("20%", progressNotification.extras.getString(Notification.EXTRA_TEXT))
        // The notification's first action stops the download; sending its PendingIntent sets
        // FileStorage.stopFlag.
        progressNotification.actions[0].actionIntent.send()
        run.waitFor { FileStorage.stopFlag }
        gate.release(10)
        run.waitFor { LiveWallpaperApplication.downloadInProgress == null && !file("ocean_reef").exists() }

        run.controller.resume()
        // Clearing the notifications lets the completion notification of the second run be found
        // on its own.
        manager.cancelAll()
        backgroundDownload()
        gate.release(10)
        run.waitFor { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == string(R.string.notification_download_completed) } }
        assertTrue(file("ocean_reef").exists())
    }

    @Test
    fun theHourlyLimitCountsDownloadsAndARewardedAdLiftsIt() {
        // A limit of one download per hour makes the second download hit it.
        run.data.resolve("config.json").writeText(run.data.resolve("config.json").readText().replace("\"download_limit\": 5", "\"download_limit\": 1"))
        open(0)
        download()
        click(R.id.theme_list_button_next)
        click(R.id.theme_list_button_download_select)
        // The dialog's {amount} and {minutes} placeholders are filled with 1 and 60.
        assertEquals(string(R.string.dialog_download_limit).replace("{amount}", "1").replace("{minutes}", "60"), dialogText()[0])
        accept() // watch the ad
        assertEquals(string(R.string.dialog_download_limit_lifted), dialogText()[0])
        // Here the download starts from accepting the lifted-limit dialog, not from the download
        // button.
        download { accept() }
        assertTrue(file("ocean_storm").exists())

        click(R.id.theme_list_button_previous)
        click(R.id.theme_list_button_delete)
        accept()
        // Backdating the last download by 61 minutes puts it outside the 60-minute window, so the
        // limit no longer applies.
        prefs.edit().putLong("PREF_LAST_DOWNLOAD_TIME", System.currentTimeMillis() - 61 * 60 * 1000).commit()
        download() // more than an hour after the last one
        assertTrue(file("ocean_reef").exists())
    }

    @Test
    fun selectingSetsTheThemeAndEitherGoesBackOrOpensTheLiveWallpaperPicker() {
        open(0)
        download()
        // Once downloaded, the same button selects the theme.
        click(R.id.theme_list_button_download_select)
        assertEquals("ocean_reef", prefs.getString("PREF_SELECTED_THEME", null))
        assertEquals(string(R.string.dialog_wallpaper_not_set_msg), dialogText()[0])
        accept()
        val picker = shadowOf(run.activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, LiveWallpaperService::class.java),
            picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        // Returning RESULT_OK from the picker takes the app back to the group list.
        shadowOf(run.activity).receiveResult(picker, Activity.RESULT_OK, null)
        run.waitFor { run.destination() == R.id.themeGroupList }

        open(0, start = false)
        // The hash stored for the downloaded file is still there on a later visit.
        assertTrue(prefs.contains("HASH_ocean_reef"))
        click(R.id.theme_list_button_delete)
        assertEquals(string(R.string.dialog_delete_title), dialogText()[0])
        accept()
        assertFalse(file("ocean_reef").exists())
        assertFalse(prefs.contains("HASH_ocean_reef"))
        // Deleting the selected theme leaves the selection as an empty string.
        assertEquals("", prefs.getString("PREF_SELECTED_THEME", null))

        val service = app.packageManager.resolveService(Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA)
        // Reports this app's own wallpaper service as the current wallpaper, so selecting skips
        // the picker and goes straight back.
        WallpaperManagerShadow.info = WallpaperInfo(app, service)
        download()
        click(R.id.theme_list_button_download_select)
        run.waitFor { run.destination() == R.id.themeGroupList }
    }
}
