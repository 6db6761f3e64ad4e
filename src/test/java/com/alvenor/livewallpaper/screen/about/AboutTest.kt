/*
 * Walks from the theme group list through Settings to the About screen. It checks the screen's
 * labels, the links it opens, the changelog dialog, copying the messaging token, and the way back.
 * Links are read from the next activity the shadow recorded as started. The token is stored first
 * by creating the messaging service and giving it a new token.
 */
package com.alvenor.livewallpaper.screen.about

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.notification.MessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The very tall screen lets the settings RecyclerView lay out every row as a child, and the row
 * lookup relies on that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AboutTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun text(id: Int) = run.activity.findViewById<TextView>(id).text.toString()
    /**
     * Takes the next recorded started activity off the shadow's queue and returns its data only if
     * it is an ACTION_VIEW intent; otherwise it returns null.
     */
    private fun opened(): String? = shadowOf(run.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun aboutShowsItsLabelsOpensItsLinksAndChangelogCopiesTheTokenAndGoesBack() {
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-7")
        run.activity.findViewById<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
        run.waitFor { run.destination() == R.id.settings }
        val list = run.activity.findViewById<RecyclerView>(R.id.settings_list)
        // Two rows begin with "About". The lookup on the next line takes the last of them, the one
        // that then leads to the About destination.
        run.waitFor { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }.last { AppRun.texts(it)[0] == "About" }.performClick()
        run.waitFor { run.destination() == R.id.about }

        assertEquals("Live Wallpaper", text(R.id.about_label_app_name))
        assertTrue(text(R.id.about_label_app_version).startsWith("v2.4.2 (12) - 2022/11/"))
        // The year comes from Calendar at run time, so the expected text follows the current year.
        assertEquals("Live Wallpaper © ${Calendar.getInstance().get(Calendar.YEAR)}. This app uses open source " +
            "libraries under the Apache License 2.0.", text(R.id.about_label_licenses_desc))

        run.activity.findViewById<View>(R.id.about_img_discord).performClick()
        assertEquals(run.activity.getString(R.string.about_url_discord), opened())
        run.activity.findViewById<View>(R.id.about_button_privacy).performClick()
        assertEquals("https://www.vendor.example/privacy.php?appid=APP_ID", opened())

        run.activity.findViewById<View>(R.id.about_button_changelog).performClick()
        val changelog = run.dialog()!!
        assertEquals("Changelog", changelog.findViewById<TextView>(R.id.custom_alert_dialog_title).text.toString())
        // On the changelog dialog, the cancel-html button is the one that opens the changelog
        // page.
        changelog.findViewById<View>(R.id.custom_alert_dialog_button_cancel_html).performClick()
        assertEquals("https://www.vendor.example/changelog.php?appid=APP_ID", opened())

        // A long press on the app icon copies the token stored above to the clipboard.
        run.activity.findViewById<View>(R.id.about_img_app_icon).performLongClick()
        val clipboard = run.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("token-7", clipboard.primaryClip!!.getItemAt(0).text.toString())

        run.activity.findViewById<View>(R.id.about_button_back).performClick()
        run.waitFor { run.destination() == R.id.settings }
    }
}
