/*
 * Exercises the shuffle editor. It covers the theme picker dialog and its downloaded-only filter,
 * moving and removing themes, the validation messages on save and on back, saving each shuffle
 * type, selecting, and deleting. openList copies theme files into filesDir, inserts configs, and
 * opens the shuffle list. openEditor counts changes to the name field through a fragment lifecycle
 * hook to know when the editor has finished its first setup. Results are checked through the Room
 * row's toString and the selected-shuffle preference.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ThemeShuffleEditSettingsTest {
    private val run = AppRun()
    private val prefs get() = run.activity.getSharedPreferences(run.activity.packageName, 0)
    /** How often the editor has shown its model since it opened: each time sets the name field. */
    private var draws = 0

    @After
    fun stop() = run.stop()

    private fun <T : View> view(id: Int): T = run.activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun children(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun shuffleRows() = children(view(R.id.theme_shuffle_list)).map { AppRun.texts(it) }
    private fun themeRows() = children(view(R.id.theme_shuffle_edit_list_themes))
    private fun themeNames() = themeRows().map { AppRun.texts(it).single() }
    /**
     * Opens its own connection, runs block on it, closes the connection and returns block's value,
     * so each call sees what has been committed by then.
     */
    private fun <T> db(block: AppDatabase.() -> T) =
        Room.databaseBuilder(run.activity, AppDatabase::class.java, "app_db").allowMainThreadQueries().build().run { block().also { close() } }
    /**
     * Returns the row as its toString, or null when no shuffle has that name, so a test can
     * compare a whole stored row as one string.
     */
    private fun saved(name: String) = db { themeShuffleConfigDao().getThemeShuffle(name) }?.toString()

    /** Starts with [downloaded] themes' files in place and [shuffles] saved, and opens the shuffle list. */
    private fun openList(downloaded: List<String>, vararg shuffles: ThemeShuffleConfig) {
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        // Registered recursively before any editor exists, so each later fragment view gets the
        // listener, including the view of every editor opening. Views without the name field get
        // none, because findViewById returns null for them and the safe call skips it.
        run.activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                v.findViewById<TextView>(R.id.theme_shuffle_edit_input_name)?.doAfterTextChanged { draws++ }
            }
        }, true)
        // For each named theme, copies its .hq file from run.data into filesDir under the bare
        // theme name. The picker's downloaded-only list then offers those themes.
        downloaded.forEach { File(run.data, "files/$it.hq").copyTo(File(run.activity.filesDir, it)) }
        db { shuffles.forEach { themeShuffleConfigDao().insertThemeShuffle(it) } }
        view<View>(R.id.theme_group_list_top_bar_icon_settings).performClick()
        run.waitFor { run.destination() == R.id.settings && children(view(R.id.settings_list)).isNotEmpty() }
        children(view(R.id.settings_list)).single { AppRun.texts(it)[0] == "Theme shuffle" }.performClick()
        run.waitFor { run.destination() == R.id.settingsThemeShuffle && shuffleRows().size == shuffles.size }
    }

    private fun openEditor(button: View) {
        // Reset before the click, so only this opening's changes to the name field are counted.
        draws = 0
        button.performClick()
        // The first showing selects the type spinner, which answers with a second one.
        run.waitFor { run.destination() == R.id.settingsThemeShuffleEdit && draws >= 2 }
    }

    private fun openNew() = openEditor(view(R.id.theme_shuffle_button_new))

    private fun open(name: String) = openEditor(children(view(R.id.theme_shuffle_list)).single { AppRun.texts(it)[0] == name })

    private fun backToList(count: Int) = run.waitFor { run.destination() == R.id.settingsThemeShuffle && shuffleRows().size == count }

    /**
     * Fails with a NullPointerException when no dialog is showing.
     */
    private fun <T : View> inDialog(id: Int): T = run.dialog()!!.findViewById(id)
    private fun options() = children(inDialog(R.id.custom_picker_dialog_option_list))

    /** Opens the theme picker, sets its "downloaded only" box, picks [themes] in order and accepts. */
    private fun addThemes(vararg themes: String, downloadedOnly: Boolean = true) {
        click(R.id.theme_shuffle_edit_button_add)
        // The box starts checked, so one tap switches the picker to show all themes.
        if (!downloadedOnly) inDialog<CompoundButton>(R.id.custom_picker_dialog_checkbox).performClick()
        run.waitFor { options().isNotEmpty() }
        // Each name must match exactly one option whose only text is that name, and options are
        // tapped in the given order.
        themes.forEach { name -> options().single { AppRun.texts(it) == listOf(name) }.performClick() }
        inDialog<View>(R.id.custom_picker_dialog_button_accept).performClick()
        // Added themes go to the end of the list, so the wait checks that the list's tail equals
        // the picked names in tap order.
        run.waitFor { run.dialog() == null && themeNames().takeLast(themes.size) == themes.toList() }
    }

    /** Taps [button] and returns the message it shows, accepting it. */
    private fun message(button: Int = R.id.theme_shuffle_edit_button_action): String {
        view<View>(button).performClick()
        val message = inDialog<TextView>(R.id.custom_alert_dialog_message).text.toString()
        inDialog<View>(R.id.custom_alert_dialog_button_accept).performClick()
        return message
    }

    private fun type(field: Int, text: String) = view<TextView>(field).setText(text)
    private fun click(id: Int) = view<View>(id).performClick()

    /**
     * The spinner's selection listener runs after layout rather than inside setSelection, so the
     * test waits until the spinner has no layout pending.
     */
    private fun select(spinner: Int, position: Int) {
        view<Spinner>(spinner).setSelection(position)
        run.waitFor { !view<Spinner>(spinner).isLayoutRequested }
    }

    @Test
    fun thePickerOffersDownloadedOrAllThemesAndTheListMovesAndRemovesThem() {
        openList(listOf("ocean_reef", "forest_dawn"))
        openNew()
        click(R.id.theme_shuffle_edit_button_add)
        run.waitFor { options().isNotEmpty() }
        // With the box checked, only the two copied themes are offered. The window's texts also
        // include the title, the hint, the box's label and both buttons.
        assertEquals(listOf("Themes", "Choose the themes to add to the shuffle.", "Deep Sea - Coral Reef",
            "Old Forest - Dawn Mist", "Show downloaded themes only", "Select", "Cancel"), AppRun.texts(run.dialog()!!.window!!.decorView))
        assertTrue(inDialog<CompoundButton>(R.id.custom_picker_dialog_checkbox).isChecked)
        assertFalse(inDialog<View>(R.id.custom_picker_dialog_button_accept).isEnabled)
        // A second tap unpicks; with nothing picked the button is off again.
        options()[0].performClick()
        assertTrue(inDialog<View>(R.id.custom_picker_dialog_button_accept).isEnabled)
        options()[0].performClick()
        assertFalse(inDialog<View>(R.id.custom_picker_dialog_button_accept).isEnabled)
        inDialog<CompoundButton>(R.id.custom_picker_dialog_checkbox).performClick()
        // Unchecking the box lists five options.
        run.waitFor { options().size == 5 }
        assertFalse(inDialog<CompoundButton>(R.id.custom_picker_dialog_checkbox).isChecked)
        inDialog<View>(R.id.custom_picker_dialog_button_cancel).performClick()
        run.waitFor { run.dialog() == null }
        // Cancel adds nothing to the shuffle.
        assertEquals(listOf<String>(), themeNames())

        val (storm, reef, dawn) = listOf("Deep Sea - Storm Waves", "Deep Sea - Coral Reef", "Old Forest - Dawn Mist")
        // Storm Waves has no copied file, which is why the not-downloaded warning appears.
        addThemes(storm, reef, downloadedOnly = false)
        assertEquals(View.VISIBLE, view<View>(R.id.theme_shuffle_edit_label_warning).visibility)
        assertEquals("Some themes of this shuffle are not downloaded and will be skipped.", text(R.id.theme_shuffle_edit_label_warning))
        addThemes(dawn)
        assertEquals(listOf(storm, reef, dawn), themeNames())
        // For each row, records whether its up arrow and its down arrow are visible.
        val arrows = themeRows().map { row -> listOf(R.id.item_view_theme_shuffle_button_up, R.id.item_view_theme_shuffle_button_down)
            .map { row.findViewById<View>(it).visibility == View.VISIBLE } }
        // The first row has no up arrow and the last has no down arrow.
        assertEquals(listOf(listOf(false, true), listOf(true, true), listOf(true, false)), arrows)

        // Up on the third row swaps it with the second. Down on the first row then swaps it with
        // the second. Removing the middle row drops Storm Waves, the only theme without a file, so
        // the warning goes.
        themeRows()[2].findViewById<View>(R.id.item_view_theme_shuffle_button_up).performClick()
        run.waitFor { themeNames() == listOf(storm, dawn, reef) }
        themeRows()[0].findViewById<View>(R.id.item_view_theme_shuffle_button_down).performClick()
        run.waitFor { themeNames() == listOf(dawn, storm, reef) }
        themeRows()[1].findViewById<View>(R.id.item_view_theme_shuffle_button_remove).performClick()
        run.waitFor { themeNames() == listOf(dawn, reef) }
        assertEquals(View.GONE, view<View>(R.id.theme_shuffle_edit_label_warning).visibility)
    }

    @Test
    fun createShowsEachErrorThenSavesEachTypeSelectsItAndGoesBack() {
        openList(listOf("ocean_reef"))
        openNew()
        // With every field empty, the name is checked first. Each later message appears only once
        // the earlier error is fixed, so the order is name, then time, then themes.
        assertEquals("Enter a name for the shuffle.", message())
        type(R.id.theme_shuffle_edit_input_name, "Clock")
        type(R.id.theme_shuffle_edit_input_time, "0")
        assertEquals("Enter a time greater than zero.", message())
        type(R.id.theme_shuffle_edit_input_time, "5")
        // Position 1 of the time spinner is saved as MINUTES, as the stored row shows.
        select(R.id.theme_shuffle_edit_spinner_time, 1)
        assertEquals("Add at least one theme to the shuffle.", message())
        addThemes("Deep Sea - Coral Reef")
        click(R.id.theme_shuffle_edit_switch_random)
        click(R.id.theme_shuffle_edit_button_action)
        backToList(1)
        // typeData keeps the typed text, 5. themes holds the code name ocean_reef for "Deep Sea -
        // Coral Reef".
        assertEquals("ThemeShuffleConfig(name=Clock, type=TIMED, typeConfig=MINUTES, typeData=5, isRandom=true, themes=ocean_reef)", saved("Clock"))
        // Saving a new shuffle also makes it the selected one.
        assertEquals("Clock", prefs.getString("PREF_THEME_SHUFFLE_SELECTED", null))

        // Names are compared without case; the time counts only for timed shuffles.
        openNew()
        type(R.id.theme_shuffle_edit_input_name, "clock")
        // The time 0 stays in the field, but a SCREEN_LOCK shuffle saves an empty typeConfig and
        // typeData, so it does not cause an error.
        type(R.id.theme_shuffle_edit_input_time, "0")
        addThemes("Deep Sea - Coral Reef")
        // "clock" clashes with the saved "Clock".
        assertEquals("A shuffle with this name already exists.", message())
        type(R.id.theme_shuffle_edit_input_name, "Lock")
        // Type position 1 is SCREEN_LOCK, which hides the timed container.
        select(R.id.theme_shuffle_edit_spinner_type, 1)
        run.waitFor { view<View>(R.id.theme_shuffle_edit_container_timed).visibility == View.GONE }
        assertEquals("The theme changes every time the screen is locked.", text(R.id.theme_shuffle_label_type_info))
        click(R.id.theme_shuffle_edit_button_action)
        backToList(2)
        assertEquals("ThemeShuffleConfig(name=Lock, type=SCREEN_LOCK, typeConfig=, typeData=, isRandom=false, themes=ocean_reef)", saved("Lock"))

        // A theme not downloaded asks first, then saves.
        openNew()
        type(R.id.theme_shuffle_edit_input_name, "Walk")
        // Type position 2 is GESTURE, which shows the gesture spinner. Position 2 of the gesture
        // spinner is saved as LONG_PRESS.
        select(R.id.theme_shuffle_edit_spinner_type, 2)
        run.waitFor { view<View>(R.id.theme_shuffle_edit_spinner_gesture).visibility == View.VISIBLE }
        select(R.id.theme_shuffle_edit_spinner_gesture, 2)
        addThemes("Old Forest - Fireflies", downloadedOnly = false)
        // Accepting this message saves the shuffle and leaves the editor, whereas accepting an
        // error message keeps the editor open.
        assertEquals("Some themes of this shuffle are not downloaded and will be skipped. Save anyway?", message())
        backToList(3)
        assertEquals("ThemeShuffleConfig(name=Walk, type=GESTURE, typeConfig=LONG_PRESS, typeData=, isRandom=false, themes=forest_fireflies)", saved("Walk"))
        // Rows are sorted by name. Walk, saved last, is now the selected shuffle in place of
        // Clock.
        assertEquals(listOf(listOf("Clock", "Every 5 Minutes", "Select"), listOf("Lock", "On screen lock", "Select"),
            listOf("Walk", "On Long press", "Selected")), shuffleRows())
    }

    @Test
    fun backSavesAnExistingShuffleSelectMarksItAndDeleteRemovesItAndItsSelection() {
        openList(listOf("ocean_reef"), ThemeShuffleConfig("Clock", "TIMED", "HOURS", "2", false, "ocean_reef"),
            ThemeShuffleConfig("Lock", "SCREEN_LOCK", "", "", false, "ocean_reef"))
        open("Clock")
        assertEquals(listOf("Edit shuffle", "Delete", "Select"), listOf(text(R.id.theme_shuffle_edit_label_title),
            text(R.id.theme_shuffle_edit_button_action), text(R.id.theme_shuffle_edit_button_select)))
        // The name of a saved shuffle can't be edited.
        assertFalse(view<View>(R.id.theme_shuffle_edit_input_name).isEnabled)
        assertEquals(View.GONE, view<View>(R.id.theme_shuffle_edit_label_selected).visibility)
        type(R.id.theme_shuffle_edit_input_time, "3")
        click(R.id.theme_shuffle_edit_switch_random)
        // System back on a saved shuffle stores the edits.
        run.activity.onBackPressedDispatcher.onBackPressed()
        backToList(2)
        assertEquals("ThemeShuffleConfig(name=Clock, type=TIMED, typeConfig=HOURS, typeData=3, isRandom=true, themes=ocean_reef)", saved("Clock"))
        // Saving an edit does not select the shuffle, unlike creating one.
        assertNull(prefs.getString("PREF_THEME_SHUFFLE_SELECTED", null))

        // Back with no themes left shows the error and stays.
        open("Clock")
        themeRows()[0].findViewById<View>(R.id.item_view_theme_shuffle_button_remove).performClick()
        run.waitFor { themeRows().isEmpty() }
        // Back also validates, and with an error it stays on the editor.
        assertEquals("Add at least one theme to the shuffle.", message(R.id.theme_shuffle_edit_button_back))
        assertEquals(R.id.settingsThemeShuffleEdit, run.destination())
        addThemes("Deep Sea - Coral Reef")

        // Select saves the shuffle, marks it selected and returns to the list.
        click(R.id.theme_shuffle_edit_button_select)
        backToList(2)
        assertEquals("Clock", prefs.getString("PREF_THEME_SHUFFLE_SELECTED", null))
        // A time of 3 with HOURS reads "Every 3 Hours".
        assertEquals(listOf("Clock", "Every 3 Hours", "Selected"), shuffleRows()[0])

        // Deleting another shuffle keeps the selection; deleting the selected one clears it.
        open("Lock")
        click(R.id.theme_shuffle_edit_button_action)
        backToList(1)
        assertEquals("Clock", prefs.getString("PREF_THEME_SHUFFLE_SELECTED", null))
        open("Clock")
        assertEquals(View.VISIBLE, view<View>(R.id.theme_shuffle_edit_label_selected).visibility)
        // Once the shuffle is selected, the selected label takes the place of the Select button.
        assertEquals(View.GONE, view<View>(R.id.theme_shuffle_edit_button_select).visibility)
        click(R.id.theme_shuffle_edit_button_action)
        backToList(0)
        // Passes only when neither name is found.
        assertNull(saved("Clock") ?: saved("Lock"))
        // Deleting the selected shuffle removes the key rather than leaving an empty value.
        assertFalse(prefs.contains("PREF_THEME_SHUFFLE_SELECTED"))
    }
}
