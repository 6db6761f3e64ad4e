/*
 * Robolectric tests that launch the app through AppRun and drive the theme group list screen:
 * grouping and column counts, the sorting menu and its stored preference, opening from a
 * new-themes notification, search, the selected theme or shuffle with the wallpaper picker,
 * Settings and back, the changelog, the feedback dialog and ads. Each test seeds preferences or
 * the run's data files, then calls start, which replaces any earlier run and waits for the list
 * adapter. Rows are read from the adapter's private groups field by reflection, and most screen
 * changes are awaited with waitFor because the list refills after each change instead of at once.
 */
package com.alvenor.livewallpaper.screen.themeGroupList

import android.app.NotificationManager
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.service.wallpaper.WallpaperService
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.WallpaperManagerShadow
import com.alvenor.livewallpaper.notification.MessagingService
import com.alvenor.livewallpaper.screen.common.MainActivity
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModel.ThemeItemViewModel
import com.alvenor.livewallpaper.service.LiveWallpaperService
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeGroupListTest {
    private var run: AppRun? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The package-named preferences in private mode; tests write keys here before start so the
     * screen reads them at launch.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)

    @After
    fun stop() {
        // Set through the class, so without this reset a wallpaper set by one test would carry
        // into the next.
        WallpaperManagerShadow.info = null
        run?.stop()
    }

    /**
     * The edit block runs on the AppRun before it starts, so files under data can be rewritten
     * before the app reads them; the call returns only once the list has an adapter.
     */
    private fun start(edit: AppRun.() -> Unit = {}): AppRun {
        run?.stop()
        // As on a phone: the window is touched, so a field that loses focus does not take it back.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        // The run is stored before edit and start, so the @After hook still sees it if either one
        // throws.
        return AppRun().also { run = it }.apply(edit).start().apply { waitFor { list()?.adapter != null } }
    }

    /**
     * Nullable because the view is absent until the screen is inflated; start's waitFor polls it.
     */
    private fun AppRun.list(): RecyclerView? = activity.findViewById(R.id.theme_group_list_list)
    private fun AppRun.view(id: Int): View = activity.findViewById(id)

    /**
     * The item list is read from the adapter's private field named groups; if that field is
     * renamed, getDeclaredField throws NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AppRun.rows(): List<ThemeItemViewModel> = list()!!.adapter!!.let { adapter ->
        adapter.javaClass.getDeclaredField("groups").apply { isAccessible = true }.get(adapter) as List<ThemeItemViewModel>
    }

    /**
     * A row without a theme codename gives its group codename, so one list covers group rows such
     * as "ocean" and theme rows such as "ocean_storm".
     */
    private fun AppRun.names() = rows().map { it.themeCodename ?: it.groupCodename }

    /** Clicks the view and lets its animations run out. */
    private fun AppRun.click(id: Int) {
        view(id).performClick()
        // Advances the main looper's clock by 500 ms, so an animation longer than that would still
        // be running when the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Chooses the menu item at [position] and gives the ids of the items that were marked. */
    private fun AppRun.sortBy(position: Int): List<Int> {
        click(R.id.theme_group_list_sorting_button)
        // The sorting menu is the most recent popup, and its content is a ListView of MenuItem
        // entries.
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        // The items are read before the click, so the marks returned are those of the sorting in
        // force when the menu opened.
        val items = (0 until menu.count).map { menu.adapter.getItem(it) as MenuItem }
        menu.performItemClick(menu, position, menu.adapter.getItemId(position))
        // A marked item is one that has an icon.
        return items.filter { it.icon != null }.map { it.itemId }
    }

    /**
     * Goes through the first child fragment of the primary navigation fragment, reading its
     * private loadedInterstitial holder and then that holder's interstitialAd; the ad test
     * compares the result by identity.
     */
    private fun AppRun.interstitial(): Any? {
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        val holder = fragment.javaClass.getDeclaredField("loadedInterstitial").apply { isAccessible = true }.get(fragment)
        return holder.javaClass.getDeclaredField("interstitialAd").apply { isAccessible = true }.get(holder)
    }

    @Test
    fun groupsInThreeColumnsOrThemesInTwoWithTheNewLabelForSevenDays() {
        val run = start {
            // Each replace only works if catalogue.json holds that exact text; otherwise the file
            // is left unchanged and the new labels below would not match.
            val catalogue = data.resolve("catalogue.json")
            catalogue.writeText(catalogue.readText().replace("\"added_on\": 1656633600", "\"added_days_ago\": 6")
                .replace("\"added_on\": 1672531200", "\"added_days_ago\": 8"))
        }
        assertEquals(listOf("ocean", "city", "forest"), run.names())
        assertEquals(3, (run.list()!!.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, run.view(R.id.theme_group_list_top_bar_icon_info).visibility)

        // Position 1 turns the list into theme rows, filled after a delay, hence the wait for 5
        // rows.
        run.sortBy(1)
        run.waitFor { run.rows().size == 5 }
        // Theme rows use 2 columns where group rows used 3.
        assertEquals(2, (run.list()!!.layoutManager as GridLayoutManager).spanCount)
        assertEquals(mapOf("ocean_reef" to false, "ocean_storm" to true, "city_neon" to false, "forest_dawn" to true,
            "forest_fireflies" to false), run.rows().associate { it.themeCodename to it.isNew })
        // The second laid-out child matches the second row, "ocean_storm".
        val stormRow = run.list()!!.getChildAt(1)
        assertEquals(listOf("Deep Sea - Storm Waves", "NEW"), AppRun.texts(stormRow))
        stormRow.performClick()
        run.waitFor { run.destination() == R.id.themeList }
        assertEquals("ocean_storm", run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments[0].requireArguments().getString("themeId"))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeDoublesTheColumnsAndTheStoredSortingIsUsed() {
        prefs.edit().putInt("PREF_SORTING_TYPE", 3).commit()
        val run = start()
        assertEquals(4, (run.list()!!.layoutManager as GridLayoutManager).spanCount)
        run.sortBy(0)
        run.waitFor { run.rows().size == 3 }
        assertEquals(6, (run.list()!!.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun sortingMenuMarksTheCurrentTypeResortsAndStoresIt() {
        val run = start()
        // Each sortBy reports the mark from before its own click: here the default, then below the
        // type chosen at position 2.
        assertEquals(listOf(R.id.sorting_group_alphabetical), run.sortBy(2))
        run.waitFor { run.rows().size == 5 }
        assertEquals(listOf("ocean_storm", "city_neon", "forest_fireflies", "forest_dawn", "ocean_reef"), run.names())
        assertEquals(2, prefs.getInt("PREF_SORTING_TYPE", -1))

        assertEquals(listOf(R.id.sorting_single_newest), run.sortBy(3))
        // The row count stays at 5 between theme sortings, so the wait is on the first name
        // instead.
        run.waitFor { run.names()[0] == "forest_fireflies" }
        assertEquals(listOf("forest_fireflies", "ocean_reef", "forest_dawn", "ocean_storm", "city_neon"), run.names())
        run.sortBy(1)
        run.waitFor { run.names()[1] == "ocean_storm" }
        assertEquals(listOf("ocean_reef", "ocean_storm", "city_neon", "forest_dawn", "forest_fireflies"), run.names())
        assertEquals(1, prefs.getInt("PREF_SORTING_TYPE", -1))
    }

    @Test
    fun theNewThemesNotificationOpensTheListSortedNewestWithoutKeepingIt() {
        // No start here: the activity is built from the notification's intent, and the field is
        // set only so the @After hook stops this run.
        val run = AppRun().also { run = it }
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app").setData(mapOf("type" to "update_themes", "content" to "1|Storm Waves")).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent

        run.controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Waits for the list itself because start's wait is not used on this path.
        run.waitFor { run.list()?.adapter != null && run.rows().size == 5 }
        assertEquals(listOf("ocean_storm", "city_neon", "forest_fireflies", "forest_dawn", "ocean_reef"), run.names())
        // The newest-first order here comes from the intent only; the stored sorting stays unset.
        assertEquals(-1, prefs.getInt("PREF_SORTING_TYPE", -1))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun searchExpandsToTheBarFiltersByNameOrKeywordAndCloseClearsAndCollapses() {
        val run = start()
        val input = run.view(R.id.theme_group_list_top_bar_input_search) as EditText
        run.click(R.id.theme_group_list_top_bar_icon_search)
        // Opening search stretches the input to the search bar's width, which xhdpi makes nonzero.
        assertEquals(run.view(R.id.theme_group_list_search_bar).width, input.layoutParams.width)

        // Each pair is a query and the groups left by it: partial words such as "ligh" and several
        // words such as "old for" also match.
        for ((text, shown) in listOf("fog" to listOf("forest"), "night city" to listOf("city"), "coral reef" to listOf("ocean"),
            "ligh" to listOf("city", "forest"), "old for" to listOf("forest"), "storm" to listOf("ocean"))) {
            input.setText(text)
            run.waitFor { run.names() == shown }
        }
        input.setText("volcano")
        run.waitFor { run.rows().isEmpty() }
        assertEquals(View.VISIBLE, run.view(R.id.theme_group_list_no_results).visibility)

        // The first close clears the text and brings back all 3 groups; only the second collapses
        // the field to a width of 100 and hides the close icon.
        run.click(R.id.theme_group_list_top_bar_icon_close)
        run.waitFor { run.rows().size == 3 }
        assertEquals("", input.text.toString())
        assertEquals(View.GONE, run.view(R.id.theme_group_list_no_results).visibility)
        run.click(R.id.theme_group_list_top_bar_icon_close)
        assertEquals(100, input.layoutParams.width)
        assertEquals(View.GONE, run.view(R.id.theme_group_list_top_bar_icon_close).visibility)
    }

    @Test
    fun selectedThemeOrShuffleAndTheInfoBoxStartsTheWallpaperPicker() {
        prefs.edit().putString("PREF_SELECTED_THEME", "forest_dawn").commit()
        val run = start()
        run.waitFor { AppRun.texts(run.view(R.id.theme_group_list_selected)) == listOf("Old Forest - Dawn Mist") }
        assertEquals(listOf("Selected theme:"), AppRun.texts(run.view(R.id.theme_group_list_selected_label)))

        // The info icon toggles the info box, which is shown on the first click and hidden on the
        // second.
        run.click(R.id.theme_group_list_top_bar_icon_info)
        assertEquals(View.VISIBLE, run.view(R.id.theme_group_list_label_info_container).visibility)
        run.click(R.id.theme_group_list_button_info)
        val picker = shadowOf(run.activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(run.activity, LiveWallpaperService::class.java),
            picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        run.click(R.id.theme_group_list_top_bar_icon_info)
        assertEquals(View.GONE, run.view(R.id.theme_group_list_label_info_container).visibility)

        prefs.edit().putBoolean("PREF_THEME_SHUFFLE_ENABLED", true).putString("PREF_THEME_SHUFFLE_SELECTED", "Evenings").commit()
        // Looks up the app's own wallpaper service so the shadowed wallpaper info names it.
        val service = app.packageManager.resolveService(Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA)
        WallpaperManagerShadow.info = WallpaperInfo(app, service)
        // Pausing and resuming makes the screen read the shuffle preferences and wallpaper info
        // again.
        run.controller.pause().resume()
        run.waitFor { AppRun.texts(run.view(R.id.theme_group_list_selected)) == listOf("Evenings") }
        assertEquals(listOf("Selected shuffle:"), AppRun.texts(run.view(R.id.theme_group_list_selected_label)))
        // The info icon is hidden once the shadowed wallpaper info is set to the app's own
        // service.
        assertEquals(View.GONE, run.view(R.id.theme_group_list_top_bar_icon_info).visibility)
    }

    @Test
    fun settingsIconOpensSettingsAndBackOnTheListClosesTheApp() {
        val run = start()
        run.click(R.id.theme_group_list_top_bar_icon_settings)
        assertEquals(R.id.settings, run.destination())
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor { run.destination() == R.id.themeGroupList }
        assertFalse(run.activity.isFinishing)
        run.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list finishes the activity instead of staying on it.
        assertTrue(run.activity.isFinishing)
    }

    @Test
    fun theChangelogShowsOnceAfterAnUpdateFromBelowVersion12() {
        // The version goes in the default preferences, not prefs, and the stored 11 is below 12,
        // so the dialog must appear.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("APP_CHANGELOG_VERSION", 11).commit()
        val run = start()
        val texts = AppRun.texts(run.dialog()!!.window!!.decorView)
        assertEquals(app.getString(R.string.changelog), texts.first())
        // The changelog's markup is shown formatted, as About shows it.
        assertTrue(texts[1].startsWith("v2.4.2\n") && texts.none { "<" in it })
        run.dialog()!!.findViewById<View>(R.id.custom_alert_dialog_button_cancel).performClick()
        // Cancel still opens the changelog web page.
        assertEquals("https://www.vendor.example/changelog.php?appid=YOUR_APP_ID", shadowOf(run.activity).nextStartedActivity.dataString)

        // The second run keeps the same preferences, in which the changelog version is by now past
        // 11, so no dialog appears.
        val again = start()
        assertNull(again.dialog())
    }

    /** Comes back to the list (through Settings) [days] after the install time, and gives the feedback dialog if it shows. */
    private fun AppRun.feedbackAfter(days: Double?): View? {
        // Moves the install time back: 3.01 days is 3.01 × 86,400,000 = 260,064,000 ms; null keeps
        // the stored value, including the -1 written after a rating.
        if (days != null) prefs.edit().putLong("PREF_INSTALL_TIME", System.currentTimeMillis() - (days * 24 * 3600 * 1000).toLong()).commit()
        // The check runs on returning to the list, so a round trip through Settings triggers it.
        click(R.id.theme_group_list_top_bar_icon_settings)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { destination() == R.id.themeGroupList }
        return dialog()?.findViewById(R.id.feedback_button_happy)
    }

    @Test
    fun feedbackShowsOnceAfterFeedbackTimeDaysAndLeadsToTheStoreOrAnEmail() {
        val run = start()
        assertNull(run.dialog())
        // The first launch records an install time.
        assertTrue(prefs.getLong("PREF_INSTALL_TIME", 0) > 0)
        // 2.9 days is below the threshold and 3.01 is above it, so the feedback wait falls between
        // them.
        assertNull(run.feedbackAfter(2.9))

        run.feedbackAfter(3.01)!!.performClick()
        run.dialog()!!.findViewById<View>(R.id.feedback_button_action).performClick()
        assertEquals("market://details?id=com.alvenor.livewallpaper", shadowOf(run.activity).nextStartedActivity.dataString)
        // After the store link opens, -1 is stored, and feedbackAfter(null) keeps it, so the
        // dialog stays away.
        assertEquals(-1, prefs.getLong("PREF_INSTALL_TIME", 0))
        assertNull(run.feedbackAfter(null))

        // Writing a fresh install time brings the dialog back, and the unhappy button is found
        // through the root view of the same dialog as the happy one.
        run.feedbackAfter(3.01)!!.let { it.rootView.findViewById<View>(R.id.feedback_button_unhappy).performClick() }
        run.dialog()!!.findViewById<View>(R.id.feedback_button_action).performClick()
        // The started intent carries the email intent in EXTRA_INTENT.
        val email = shadowOf(run.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.dataString!!.startsWith("mailto:support@example.com?subject=[VLW] Feedback&body=Device: "))
    }

    @Test
    fun withNoStoreAppRatingOpensTheStorePageInABrowser() {
        val run = start()
        val page = "https://play.google.com/store/apps/details?id=com.alvenor.livewallpaper"
        // With checkActivities on, starting an intent that nothing resolves throws, so the market
        // link fails and only the added browser handles the https page.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("browser", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

        run.feedbackAfter(3.01)!!.performClick()
        run.dialog()!!.findViewById<View>(R.id.feedback_button_action).performClick()
        assertEquals(page, shadowOf(run.activity).nextStartedActivity.dataString)
    }

    @Test
    fun aBannerAndAnInterstitialEveryAdResumeCountResumesUnlessAdsAreDisabled() {
        val run = start {
            // Lowers the resume count from 4 to 2 so that a new interstitial is due on the second
            // resume.
            data.resolve("config.json").writeText(data.resolve("config.json").readText().replace("\"ad_resume_count\": 4", "\"ad_resume_count\": 2"))
        }
        val banner = run.view(R.id.theme_group_list_banner_container) as ViewGroup
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue((0 until banner.childCount).any { banner.getChildAt(it) is AdView })
        val first = run.interstitial()
        assertNotNull(first)
        run.controller.pause().resume()
        // After one resume the same ad object is still held; after the second a different one is
        // loaded.
        assertSame(first, run.interstitial())
        run.controller.pause().resume()
        assertNotSame(first, run.interstitial())

        prefs.edit().putBoolean("PREF_ADS_DISABLED", true).commit()
        // The flag is written before a fresh start because start stops the earlier run, and the
        // new run reads it at launch.
        val noAds = start()
        val noBanner = noAds.view(R.id.theme_group_list_banner_container) as ViewGroup
        assertEquals(View.GONE, noBanner.visibility)
        assertFalse((0 until noBanner.childCount).any { noBanner.getChildAt(it) is AdView })
        assertNull(noAds.interstitial())
    }
}
