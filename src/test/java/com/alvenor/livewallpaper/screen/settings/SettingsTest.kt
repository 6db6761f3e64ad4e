/*
 * Drives the Settings screen end to end. It opens the list from the theme group list and taps
 * rows, switches and picker dialogs. It then checks the shared preferences the choices land in,
 * the screens and intents they open, and the app reloading in another locale. Rows are found by
 * their first text, picker options through the dialog AppRun reports, and started intents through
 * the activity's shadow. Two tests change process-wide state, the SDK level and the EEA consent
 * flag, and set it back afterwards.
 */
package com.alvenor.livewallpaper.screen.settings

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.notification.MessagingService
import com.alvenor.livewallpaper.persistence.Preferences.PerformanceMode
import com.alvenor.livewallpaper.persistence.Preferences.PreviewMode
import com.alvenor.livewallpaper.screen.common.MainActivity
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView
import com.google.ads.consent.ConsentInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SettingsTest {
    private val run = AppRun()
    /**
     * The preferences file is named after the package and opened in mode 0, which is private. The
     * settings write their keys there.
     */
    private val prefs get() = run.activity.getSharedPreferences(run.activity.packageName, 0)

    @After
    fun stop() {
        run.stop()
        // inEeaForTests is static, so it is reset after every test before the next one runs.
        ConsentInformation.inEeaForTests = false
    }

    private fun openSettings() {
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        run.activity.findViewById<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
        run.waitFor { run.destination() == R.id.settings && rows().isNotEmpty() }
    }

    private fun children(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun rows() = children(run.activity.findViewById(R.id.settings_list))
    /**
     * Uses last rather than single because "About" titles two rows, at indexes 10 and 14 of the
     * list checked below. The later row is the one that opens the About screen.
     */
    private fun texts(title: String) = rows().map { AppRun.texts(it) }.last { it[0] == title }
    private fun row(title: String) = rows().last { AppRun.texts(it)[0] == title }
    private fun switch(title: String) = row(title).findViewById<CompoundButton>(R.id.item_view_setting_entry_switch)

    private fun options() = children(run.dialog()!!.findViewById(R.id.custom_picker_dialog_option_list))
    /**
     * Exactly one option may show the checked mark, and its only text is its label; single throws
     * in any other case.
     */
    private fun checkedOption() = AppRun.texts(options().single {
        it.findViewById<View>(R.id.item_view_picker_checked).visibility == View.VISIBLE }).single()

    /** Taps [option] in the shown picker, sees it checked, then accepts or cancels. */
    private fun pick(option: String, accept: Boolean = true) {
        run.waitFor { options().isNotEmpty() }
        options().single { AppRun.texts(it) == listOf(option) }.performClick()
        // Waiting until the tapped option is the checked one shows the tap was taken before the
        // dialog is closed.
        run.waitFor { checkedOption() == option }
        val button = if (accept) R.id.custom_picker_dialog_button_accept else R.id.custom_picker_dialog_button_cancel
        run.dialog()!!.findViewById<View>(button).performClick()
        // The dialog must be gone before the caller reads the stored value or the row's new
        // subtitle.
        run.waitFor { run.dialog() == null }
    }

    private fun started(): Intent = shadowOf(run.activity).nextStartedActivity

    @Test
    fun theListShowsEachEntryAndOpensThemeShuffleMusicAndAbout() {
        openSettings()
        // Gives the first text of every row in order, with "About" appearing both at index 10 and
        // at the end.
        assertEquals(listOf("Wallpaper settings", "Theme shuffle", "Background music", "Performance mode",
            "Dark system bars", "App settings", "Video previews", "Menu animations", "Notifications", "Language",
            "About", "FAQ", "Contact us", "Share the app", "About"), rows().map { AppRun.texts(it)[0] })
        assertEquals(listOf("Theme shuffle", "Change between several themes automatically"), texts("Theme shuffle"))
        assertEquals(listOf("Performance mode", "Never"), texts("Performance mode"))
        assertEquals(listOf("Video previews", "Only on Wi-Fi"), texts("Video previews"))
        assertEquals(listOf("Language", "English"), texts("Language"))
        // Both switches start checked.
        assertTrue(switch("Notifications").isChecked && switch("Dark system bars").isChecked)

        // Each entry opens its screen, and back must return to a filled settings list before the
        // next entry is tried.
        for ((title, screen) in listOf("Theme shuffle" to R.id.settingsThemeShuffle,
                "Background music" to R.id.settingsBgm, "About" to R.id.about)) {
            row(title).performClick()
            run.waitFor { run.destination() == screen }
            run.activity.onBackPressedDispatcher.onBackPressed()
            run.waitFor { run.destination() == R.id.settings && rows().isNotEmpty() }
        }

        // Below API 27 there is no dark system UI switch.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor { run.destination() == R.id.themeGroupList }
        // SDK_INT is set through reflection so the reopened list is built as on API 26. The
        // finally block puts it back even if the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 26)
        try {
            run.activity.findViewById<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
            run.waitFor { run.destination() == R.id.settings && rows().isNotEmpty() }
            assertFalse(rows().any { AppRun.texts(it)[0] == "Dark system bars" })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun performanceAndPreviewPickersStoreTheOrdinalAndTheListShowsIt() {
        openSettings()
        row("Performance mode").performClick()
        run.waitFor { options().isNotEmpty() }
        // The picker opens with the current value checked, which for performance mode is Never at
        // first.
        assertEquals("Never", checkedOption())
        pick("Always")
        // The choice is stored as the enum ordinal; the -1 default tells a missing key apart from
        // ordinal 0.
        assertEquals(PerformanceMode.ALWAYS.ordinal, prefs.getInt("PREF_SETTING_PERFORMANCE_MODE", -1))
        assertEquals("Always", texts("Performance mode")[1])

        row("Video previews").performClick()
        run.waitFor { options().isNotEmpty() }
        assertEquals("Only on Wi-Fi", checkedOption())
        pick("On tap")
        assertEquals(PreviewMode.ON_TAP.ordinal, prefs.getInt("PREF_SETTING_PREVIEW_MODE", -1))
        assertEquals("On tap", texts("Video previews")[1])

        row("Video previews").performClick()
        run.waitFor { options().isNotEmpty() && checkedOption() == "On tap" }
        // Cancelling after checking Never leaves both the stored ON_TAP ordinal and the subtitle
        // unchanged.
        pick("Never", accept = false)
        assertEquals(PreviewMode.ON_TAP.ordinal, prefs.getInt("PREF_SETTING_PREVIEW_MODE", -1))
        assertEquals("On tap", texts("Video previews")[1])
    }

    @Test
    fun switchesStoreUnderTheirKeysAndTheMenuAnimationFollows() {
        openSettings()
        for ((title, key) in listOf("Dark system bars" to "PREF_SETTING_DARK_SYSTEM_UI",
                "Notifications" to "PREF_SETTING_NOTIFICATIONS", "Menu animations" to "PREF_SETTING_MENU_ANIMATIONS")) {
            // Each tap turns off a switch that started on. Both the stored value, read with
            // default true, and the switch must now be false.
            row(title).performClick()
            assertFalse(prefs.getBoolean(key, true) || switch(title).isChecked)
        }
        // enableAnimations is private to BackgroundGridMatrixView, so it is read by reflection
        // from the settings background view.
        val animated = BackgroundGridMatrixView::class.java.getDeclaredField("enableAnimations").apply { isAccessible = true }
        val background = run.activity.findViewById<View>(R.id.settings_background_animation)
        // The loop has just turned menu animations off, so the background has animations off; a
        // second tap turns both back on.
        assertFalse(animated.getBoolean(background))
        row("Menu animations").performClick()
        assertTrue(prefs.getBoolean("PREF_SETTING_MENU_ANIMATIONS", false) && animated.getBoolean(background))
    }

    /** Picks [language] in the Language row titled [title], then opens Settings again in the reloaded app. */
    private fun reloadIn(title: String, language: String, search: String) {
        row(title).performClick()
        pick(language)
        // Picking a language finishes the activity and starts a new one, which started() hands to
        // a fresh MainActivity.
        assertTrue(run.activity.isFinishing)
        run.controller = Robolectric.buildActivity(MainActivity::class.java, started()).setup()
        run.waitFor { run.destination() == R.id.themeGroupList }
        // The search hint shows that the reloaded activity uses the new locale.
        assertEquals(search, run.activity.findViewById<TextView>(R.id.theme_group_list_top_bar_input_search).hint)
        run.activity.findViewById<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
        run.waitFor { run.destination() == R.id.settings && rows().isNotEmpty() }
    }

    private fun title(id: Int) = run.activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theLanguagePickerStoresTheCodeAndTheAppReloadsInThatLocale() {
        openSettings()
        row("Language").performClick()
        run.waitFor { options().isNotEmpty() }
        assertEquals("English", checkedOption())
        // itemCount counts all 11 languages in the adapter, including rows that are not laid out.
        assertEquals(11, run.dialog()!!.findViewById<RecyclerView>(R.id.custom_picker_dialog_option_list).adapter!!.itemCount)
        run.dialog()!!.findViewById<View>(R.id.custom_picker_dialog_button_cancel).performClick()

        // Switching to Español stores the code "es", sets the resources' locale and translates
        // titles, and the translated About row still leads to the About screen.
        reloadIn("Language", "Español", "Buscar")
        assertEquals("es", prefs.getString("PREF_SETTING_LANGUAGE", null))
        assertEquals("es", run.activity.resources.configuration.locales[0].language)
        assertEquals("Ajustes", title(R.id.settings_label_title))
        assertEquals(listOf("Idioma", "Español"), texts("Idioma"))
        row("Información").performClick()
        run.waitFor { run.destination() == R.id.about }
        assertEquals(listOf("Comunidad", "Licencias"), listOf(title(R.id.about_label_community_title), title(R.id.about_label_licenses_title)))
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor { run.destination() == R.id.settings && rows().isNotEmpty() }

        // Picking English again, from the row now titled Idioma, brings back the English titles.
        reloadIn("Idioma", "English", "Search")
        assertEquals("Settings", title(R.id.settings_label_title))
        assertEquals(listOf("Language", "English"), texts("Language"))
    }

    @Test
    fun faqOffersContactWhoseEmailCarriesDeviceAndTokenContactOffersDiscordAndShareUsesTheChooser() {
        openSettings()
        // Gives the messaging service a token, so the contact email can carry it as Client ID.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-42")
        row("FAQ").performClick()
        val faq = run.dialog()!!
        assertEquals(run.activity.getString(R.string.faq_content),
            faq.findViewById<TextView>(R.id.custom_alert_dialog_message).text.toString())
        // Accepting the FAQ dialog opens the contact dialog, whose email button starts a chooser
        // wrapping an ACTION_SENDTO intent.
        faq.findViewById<View>(R.id.custom_alert_dialog_button_accept).performClick()
        run.dialog()!!.findViewById<View>(R.id.dialog_contact_button_email).performClick()
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto data holds the subject and body. The body lists the device, the app version,
        // the token given above and the display.
        assertTrue(mail.dataString!!.startsWith("mailto:support@example.com?subject=[VLW] Contact&body=Device: "))
        assertTrue(mail.dataString!!.contains("\nApp version: VLW v2.4.2(12)\nClient ID: token-42\nDisplay: "))

        row("Contact us").performClick()
        run.dialog()!!.findViewById<View>(R.id.dialog_contact_button_discord).performClick()
        assertEquals(run.activity.getString(R.string.about_url_discord), started().dataString)

        // Share starts ACTION_CHOOSER around an intent that carries share_text as EXTRA_TEXT.
        row("Share the app").performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(run.activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun inTheEeaTheConsentRowOpensTheFormAndStoresItsAnswer() {
        // Set before the settings open, so the list is built with the Ad consent row.
        ConsentInformation.inEeaForTests = true
        openSettings()
        // commit writes synchronously, so true is stored before the row is tapped. Reading false
        // afterwards, with default true, shows the consent answer was stored.
        prefs.edit().putBoolean("PREF_ADS_PERSONALIZED", true).commit()
        row("Ad consent").performClick()
        assertFalse(prefs.getBoolean("PREF_ADS_PERSONALIZED", true))
    }
}
