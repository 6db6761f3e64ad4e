/*
 * Drives the background music settings screen through the running app and checks what each control
 * stores. The enable switch and its label write a shared preference. A picked audio file is copied
 * into app storage and recorded as the "default" row in Room. Volume and double tap settings come
 * back after leaving and reopening the screen. Each test reaches the screen with openBgm, which
 * goes from the theme group list through the settings list. leave walks back the same way, so a
 * later openBgm(start = false) reopens the screen in the same run.
 */
package com.alvenor.livewallpaper.screen.settingsBgm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BGMSettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own run, and stop ends it
     * after the test.
     */
    private val run = AppRun()
    /**
     * A getter, so run.activity is only read when a test asks for preferences, after start has
     * made the activity.
     */
    private val prefs get() = run.activity.getSharedPreferences(run.activity.packageName, 0)
    /**
     * Opens its own connection to the app's database file, reads the row stored under "default"
     * and closes the connection again, so each call sees what the screen has committed by then.
     * Main-thread queries are allowed because the call runs on the test's thread.
     */
    private fun saved() = Room.databaseBuilder(run.activity, AppDatabase::class.java, "app_db").allowMainThreadQueries().build()
        .run { bgmConfigDao().getBGMConfig("default").also { close() } }

    @After
    fun stop() = run.stop()

    private fun <T : View> view(id: Int): T = run.activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private val switch get() = view<CompoundButton>(R.id.bgm_switch_enable)

    /**
     * Pass start = false only when the app already shows the theme group list, as it does after
     * leave. The settings row is found by its first text, so the order of the settings rows does
     * not matter.
     */
    private fun openBgm(start: Boolean = true) {
        if (start) run.start().waitFor { run.destination() == R.id.themeGroupList }
        view<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
        run.waitFor { run.destination() == R.id.settings && view<RecyclerView>(R.id.settings_list).childCount > 0 }
        val list = view<RecyclerView>(R.id.settings_list)
        (0 until list.childCount).map { list.getChildAt(it) }.single { AppRun.texts(it)[0] == "Background music" }.performClick()
        // A filled volume label is taken as the sign that the screen has bound its stored values.
        run.waitFor { run.destination() == R.id.settingsBgm && text(R.id.bgm_volume_value).isNotEmpty() }
    }

    /**
     * Leaves through the screen's own back button to settings, then through system back to the
     * theme group list, which is where openBgm(start = false) expects to begin.
     */
    private fun leave() {
        view<View>(R.id.bgm_button_back).performClick()
        run.waitFor { run.destination() == R.id.settings }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor { run.destination() == R.id.themeGroupList }
    }

    private fun showcase(): MaterialShowcaseView? {
        // Advances the main looper by 400 ms so that a showcase posted with a delay is attached
        // before the content view is searched. Returns null when there is no showcase or when
        // there is more than one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val content = run.activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<MaterialShowcaseView>().singleOrNull()
    }

    @Test
    fun theSwitchAndItsLabelStoreTheSetting() {
        openBgm()
        // Each preference is read with a default opposite to the expected value, so an assertion
        // fails if the key was never written.
        assertTrue(switch.isChecked)
        switch.performClick()
        run.waitFor { !switch.isChecked }
        assertFalse(prefs.getBoolean("PREF_BGM_ENABLED", true))
        view<View>(R.id.bgm_label_enable).performClick()
        run.waitFor { switch.isChecked }
        assertTrue(prefs.getBoolean("PREF_BGM_ENABLED", false))
    }

    @Test
    fun thePickedFileIsCopiedNamedAndSavedAndClearDeletesBoth() {
        openBgm()
        assertEquals("None", text(R.id.bgm_default_file_name))
        assertFalse(view<View>(R.id.bgm_default_button_clear).isEnabled)
        // The file's bytes vary along its length, so assertArrayEquals would catch a copy with
        // dropped or shifted bytes.
        val picked = File(run.data, "song.mp3").apply { writeBytes(ByteArray(10_000) { it.toByte() }) }
        view<View>(R.id.bgm_default_button_set).performClick()
        // The picker is started for a result, and the shadow returns the intent it was started
        // with, so the test can answer that same request.
        var request = shadowOf(run.activity).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT, "audio/*"), listOf(request.action, request.type))
        // A cancelled picker changes nothing.
        shadowOf(run.activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals("None", text(R.id.bgm_default_file_name))

        view<View>(R.id.bgm_default_button_set).performClick()
        request = shadowOf(run.activity).nextStartedActivityForResult.intent
        shadowOf(run.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val copy = File(run.activity.filesDir, "bgm_default")
        // The file name and the copy's full length are waited for together, because either one may
        // land before the other.
        run.waitFor { text(R.id.bgm_default_file_name) == "song.mp3" && copy.length() == picked.length() }
        assertArrayEquals(picked.readBytes(), copy.readBytes())
        // Comparing the entity's toString checks every field of the stored row at once.
        assertEquals("BGMConfig(codeName=default, enabled=true, fileName=song.mp3)", saved().toString())
        assertTrue(view<View>(R.id.bgm_default_button_clear).isEnabled)

        view<View>(R.id.bgm_default_button_clear).performClick()
        run.waitFor { text(R.id.bgm_default_file_name) == "None" }
        assertFalse(copy.exists() || view<View>(R.id.bgm_default_button_clear).isEnabled)
        // Clearing deletes the whole row, not just its file name.
        assertNull(saved())
    }

    @Test
    fun volumeAndDoubleTapAreStoredAndShownAgain() {
        openBgm()
        val slider = view<SeekBar>(R.id.bgm_volume_slider)
        // The slider starts at 30, the label shows the matching 30%, and the warning is visible.
        assertEquals(listOf("30%", "30"), listOf(text(R.id.bgm_volume_value), slider.progress.toString()))
        assertEquals(View.VISIBLE, view<View>(R.id.bgm_volume_label_warning).visibility)
        // Dragging moves only the label; the value is stored on release.
        slider.progress = 75
        assertEquals("75%", text(R.id.bgm_volume_value))
        // Setting progress from code runs onProgressChanged but not onStopTrackingTouch, so the
        // key is still absent here. The release is then simulated by calling the listener
        // directly.
        assertFalse(prefs.contains("PREF_BGM_VOLUME"))
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        assertEquals(75, prefs.getInt("PREF_BGM_VOLUME", -1))
        val doubleTap = view<CompoundButton>(R.id.bgm_options_checkbox_doubletap)
        assertTrue(doubleTap.isChecked)
        doubleTap.performClick()
        assertFalse(prefs.getBoolean("PREF_BGM_DOUBLE_TAP_TOGGLE", true))

        // Leaving and reopening rebuilds the screen, so the values shown next can only come from
        // storage.
        leave()
        openBgm(start = false)
        assertEquals(listOf("75%", "75"), listOf(text(R.id.bgm_volume_value), view<SeekBar>(R.id.bgm_volume_slider).progress.toString()))
        assertFalse(view<CompoundButton>(R.id.bgm_options_checkbox_doubletap).isChecked)
    }

    @Test
    fun theOnboardingShowsOnceAndTheBannerLoads() {
        openBgm()
        val banner = view<ViewGroup>(R.id.bgm_banner_container)
        // The banner container must hold exactly one AdView, and its unit id must be the one from
        // the bgm string resource.
        val ad = (0 until banner.childCount).map { banner.getChildAt(it) }.filterIsInstance<AdView>().single()
        assertEquals(run.activity.getString(R.string.admob_banner_bgm), ad.adUnitId)
        assertEquals(View.VISIBLE, banner.visibility)

        // The two onboarding steps must come in this order. Each step is moved on by tapping the
        // second child of the overlay's first child, whose texts end in "Next".
        for (expected in listOf(R.string.onboarding_bgm_enable, R.string.onboarding_bgm_set)) {
            val overlay = showcase()!!
            assertEquals(listOf(run.activity.getString(expected), "Next"), AppRun.texts(overlay))
            (overlay.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        }
        // After both steps no overlay is left, and a fresh visit to the screen shows none either.
        assertNull(showcase())
        leave()
        openBgm(start = false)
        assertNull(showcase())
    }
}
