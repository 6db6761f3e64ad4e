/*
 * Checks the theme shuffle list screen. Configs inserted into Room before the screen opens are
 * listed by name, each with a text for its type. The enable switch and its label write a
 * preference. Selecting a row stores its name and hides the warning. Both New and a row open the
 * editor. openList starts the app, inserts the given configs, walks from the theme group list
 * through settings to this screen, and waits until there is one row per config.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ThemeShuffleSettingsTest {
    private val run = AppRun()
    /**
     * A getter, so the activity is only reached once run.start has created it.
     */
    private val prefs get() = run.activity.getSharedPreferences(run.activity.packageName, 0)

    @After
    fun stop() = run.stop()

    private fun <T : View> view(id: Int): T = run.activity.findViewById(id)
    private fun children(id: Int) = view<RecyclerView>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    private fun rows() = children(R.id.theme_shuffle_list)
    /**
     * Returns the row whose first text is name, and fails unless exactly one row matches.
     */
    private fun row(name: String) = rows().single { AppRun.texts(it)[0] == name }
    private val switch get() = view<CompoundButton>(R.id.theme_shuffle_switch_enable)
    private val warning get() = view<TextView>(R.id.theme_shuffle_label_warning)

    /** Opens the shuffle list with [shuffles] saved. */
    private fun openList(vararg shuffles: ThemeShuffleConfig) {
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        // The rows are inserted after start and before the shuffle screen opens, so the list finds
        // them when it loads.
        Room.databaseBuilder(run.activity, AppDatabase::class.java, "app_db").allowMainThreadQueries().build()
            .apply { shuffles.forEach { themeShuffleConfigDao().insertThemeShuffle(it) } }.close()
        view<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
        run.waitFor { run.destination() == R.id.settings && children(R.id.settings_list).isNotEmpty() }
        children(R.id.settings_list).single { AppRun.texts(it)[0] == "Theme shuffle" }.performClick()
        // Waiting for the row count means the rows are bound before a test reads their texts.
        run.waitFor { run.destination() == R.id.settingsThemeShuffle && rows().size == shuffles.size }
    }

    private fun title() = view<TextView>(R.id.theme_shuffle_edit_label_title).text.toString()

    @Test
    fun theListShowsEachShuffleWithItsTypeAndSelectingOneClearsTheWarning() {
        openList(ThemeShuffleConfig("Walk", "GESTURE", "SWIPE", "", false, "ocean_reef"),
            ThemeShuffleConfig("Clock", "TIMED", "MINUTES", "15", true, "ocean_reef\$city_neon"),
            ThemeShuffleConfig("Lock", "SCREEN_LOCK", "", "", false, "forest_dawn"))
        // The configs were inserted as Walk, Clock, Lock and are shown as Clock, Lock, Walk. The
        // TIMED row with MINUTES and 15 reads "Every 15 Minutes", and the GESTURE row with SWIPE
        // reads "On Swipe".
        assertEquals(listOf(listOf("Clock", "Every 15 Minutes", "Select"), listOf("Lock", "On screen lock", "Select"),
            listOf("Walk", "On Swipe", "Select")), rows().map { AppRun.texts(it) })
        assertFalse(switch.isChecked)
        assertEquals(View.GONE, warning.visibility)

        // Enabled with none selected: the warning shows.
        switch.performClick()
        run.waitFor { warning.visibility == View.VISIBLE }
        assertTrue(prefs.getBoolean("PREF_THEME_SHUFFLE_ENABLED", false))
        assertEquals("Theme shuffle is on, but no shuffle is selected.", warning.text.toString())

        row("Lock").findViewById<View>(R.id.item_view_theme_shuffle_button_select).performClick()
        // Only the tapped row turns to "Selected". Clock still offers "Select".
        run.waitFor { AppRun.texts(row("Lock")) == listOf("Lock", "On screen lock", "Selected") }
        assertEquals("Lock", prefs.getString("PREF_THEME_SHUFFLE_SELECTED", null))
        assertEquals(View.GONE, warning.visibility)
        assertEquals(listOf("Clock", "Every 15 Minutes", "Select"), AppRun.texts(row("Clock")))

        // The label toggles the switch too.
        view<View>(R.id.theme_shuffle_label_enable).performClick()
        run.waitFor { !switch.isChecked }
        assertFalse(prefs.getBoolean("PREF_THEME_SHUFFLE_ENABLED", true))
    }

    @Test
    fun newAndARowOpenTheEditor() {
        // One saved row is enough to test both ways into the editor. Back from a new editor
        // returns to the list with that row still there.
        openList(ThemeShuffleConfig("Clock", "TIMED", "HOURS", "2", false, "ocean_reef"))
        view<View>(R.id.theme_shuffle_button_new).performClick()
        run.waitFor { run.destination() == R.id.settingsThemeShuffleEdit && title() == "New shuffle" }
        assertEquals("", view<TextView>(R.id.theme_shuffle_edit_input_name).text.toString())
        view<View>(R.id.theme_shuffle_edit_button_back).performClick()
        run.waitFor { run.destination() == R.id.settingsThemeShuffle && rows().size == 1 }

        row("Clock").performClick()
        run.waitFor { run.destination() == R.id.settingsThemeShuffleEdit && title() == "Edit shuffle" }
        // The name field is waited for separately, because it is filled from the stored row, which
        // the title alone does not show has arrived.
        run.waitFor { view<TextView>(R.id.theme_shuffle_edit_input_name).text.toString() == "Clock" }
        assertEquals("2", view<TextView>(R.id.theme_shuffle_edit_input_time).text.toString())
    }
}
