/*
 * Drives the theme customization screen for Coral Reef. Its Rajawali preview renderer never gets a
 * GL surface, so gpu fills Rajawali's static GPU capabilities and resource-manager renderer fields
 * by reflection. open re-applies this each time a fragment view is created and captures the
 * screen's PreviewRenderer. Tests cover the option tabs, position controls, drag and pinch,
 * filters, per-theme music, flip and stretch, and the ThemeConfig stored by Cancel and Apply. They
 * read the on-screen debug position text and renderer state such as the video plane's scale.
 * busyUntilLeft holds the background workers until the screen has gone.
 */
package com.alvenor.livewallpaper.screen.themeCustomization

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.entities.BGMConfig
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import com.alvenor.livewallpaper.screen.themeCustomization.ui.PreviewRenderer
import com.alvenor.livewallpaper.screen.themeCustomization.ui.ThemeCustomizationFragment
import com.alvenor.livewallpaper.util.di.module.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.rajawali3d.materials.AResourceManager
import org.rajawali3d.materials.MaterialManager
import org.rajawali3d.materials.textures.TextureManager
import org.rajawali3d.primitives.Plane
import org.rajawali3d.util.Capabilities
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import kotlin.math.abs

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ThemeCustomizationTest {
    private var run: AppRun? = null
    private var renderer: PreviewRenderer? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is built from the app's own module only after the application exists.
     */
    private val db by lazy { AppModule(app).provideAppDatabase(app) }

    /**
     * Captured when the test instance is made, so stop can restore it after a test replaces it.
     */
    private val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        // gpu(false) clears Rajawali's static state, so the next test does not start with this
        // test's renderers or capabilities.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        run?.stop()
        gpu(false)
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Rajawali asks EGL and GL for the GPU's version and limits, which have no native side here, and its texture and
     * material managers take the renderer that the GL surface registers once created, which never happens here: a
     * GLES 2 GPU's answers are given, and the screen's [renderer] is registered when its view is made, beside
     * another one, as the running wallpaper's, so that the screen's going doesn't reset them (which asks EGL).
     */
    private fun gpu(on: Boolean) {
        // allocateInstance makes a Capabilities object without running its constructor. The static
        // theUnsafe field gives access to Unsafe.
        val unsafe = field(sun.misc.Unsafe::class.java, "theUnsafe").get(null) as sun.misc.Unsafe
        // The instance carries 8 texture image units and is installed only when on is true.
        val capabilities = unsafe.allocateInstance(Capabilities::class.java).also { field(Capabilities::class.java, "mMaxTextureImageUnits").setInt(it, 8) }
        field(Capabilities::class.java, "instance").set(null, capabilities.takeIf { on })
        field(Capabilities::class.java, "mGLESMajorVersion").setInt(null, 2)
        field(Capabilities::class.java, "sGLChecked").setBoolean(null, on)
        for (manager in listOf(TextureManager.getInstance(), MaterialManager.getInstance())) {
            // When on is false, both managers get an empty list and a null current renderer.
            field(AResourceManager::class.java, "mRenderers").set(manager, (if (on) listOfNotNull(wallpaper, renderer) else listOf()).toMutableList())
            field(AResourceManager::class.java, "mRenderer").set(manager, renderer.takeIf { on })
        }
    }

    /**
     * Made once per test, on the first gpu(true) that reads it.
     */
    private val wallpaper by lazy { PreviewRenderer(app) }

    /** Goes from the start through the Deep Sea group to customize its first theme, Coral Reef, downloaded. */
    private fun open(catalogue: (String) -> String = { it }): AppRun {
        val run = AppRun().also { run = it }
        // catalogue rewrites the catalogue text in run.data before start, so a test can change the
        // theme's default position or zoom. The default leaves the text unchanged.
        run.data.resolve("catalogue.json").apply { writeText(catalogue(readText())) }
        // Copies with overwrite allowed, so the theme counts as downloaded when its screen opens.
        run.data.resolve("files/ocean_reef.hq").copyTo(app.filesDir.resolve("ocean_reef"), true)
        gpu(true)
        // The callbacks are registered after start, so they only see fragments made afterwards.
        // They are recursive, so nested fragments count too.
        run.start().activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                // Reads the fragment's private previewRenderer so that tests can inspect its
                // camera, its filter renderer and its video plane.
                if (f is ThemeCustomizationFragment) renderer = field(f.javaClass, "previewRenderer").get(f) as PreviewRenderer
                // Re-applied on every fragment view, so a newly captured renderer becomes the
                // managers' current one.
                gpu(true)
            }
        }, true)
        val groups = { run.activity.findViewById<RecyclerView>(R.id.theme_group_list_list) }
        // The group list must show three groups. The first one tapped leads to Coral Reef.
        run.waitFor { groups()?.childCount == 3 }
        groups()!!.getChildAt(0).performClick()
        return run.apply { customize() }
    }

    private fun AppRun.customize() {
        waitFor { activity.findViewById<View>(R.id.theme_list_button_customize)?.visibility == View.VISIBLE }
        view(R.id.theme_list_button_customize).performClick()
        // The debug position text is filled once the preview has its state, so a non-empty text
        // marks the screen as ready.
        waitFor { destination() == R.id.themeCustomization && text(R.id.theme_customization_debug_position) != "" }
    }

    private fun AppRun.view(id: Int): View = activity.findViewById(id)
    private fun AppRun.text(id: Int) = (view(id) as TextView).text.toString()
    private fun AppRun.checked(id: Int) = (view(id) as CheckBox).isChecked
    private fun AppRun.enabled(vararg ids: Int) = ids.map { view(it).isEnabled }
    private fun AppRun.debugIs(text: String) = waitFor { text(R.id.theme_customization_debug_position) == text }

    /** The row at [index] of the list [id], once it is laid out. */
    private fun AppRun.row(id: Int, index: Int): View {
        val list = view(id) as RecyclerView
        // Scrolls first, because the RecyclerView only has holders for positions that are laid
        // out.
        list.scrollToPosition(index)
        waitFor { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun AppRun.tab(index: Int) = row(R.id.theme_customization_list_options, index).performClick()

    /** Moves the slider to [value] as the user's key presses do, and waits for the [label] it then shows. */
    private fun AppRun.slide(id: Int, value: Int, labelId: Int = 0, label: String? = null) {
        (view(id) as SeekBar).run {
            // Sets the key step to the distance, so one D-pad press moves the bar straight from
            // progress to value through the key path a user takes. When value equals progress the
            // step is 0 and nothing changes. A value beyond the bar's range stops at its end.
            keyProgressIncrement = abs(value - progress)
            onKeyDown(if (value > progress) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, 0))
        }
        // Without a label the call does not wait.
        if (label != null) waitFor { text(labelId) == label }
    }

    /** Touches the preview: each step holds the fingers' x and y; the first is put down, moved through the steps and lifted. */
    private fun AppRun.touch(vararg steps: List<Float>) {
        fun send(action: Int, xy: List<Float>) {
            // Each step holds two numbers per finger: [x, y] is one finger and [x1, y1, x2, y2] is
            // two. Pointer ids are the finger indices.
            val props = Array(xy.size / 2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xy.size / 2) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
            view(R.id.theme_customization_surface).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, props.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // Pointer index 1 shifted into the action, so POINTER_DOWN and POINTER_UP name the second
        // finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // ACTION_DOWN carries only the first finger. A second finger goes down as its own event
        // and lifts before the first finger's ACTION_UP.
        send(MotionEvent.ACTION_DOWN, steps.first().take(2))
        if (steps.first().size > 2) send(MotionEvent.ACTION_POINTER_DOWN or second, steps.first())
        steps.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        if (steps.last().size > 2) send(MotionEvent.ACTION_POINTER_UP or second, steps.last())
        send(MotionEvent.ACTION_UP, steps.last().take(2))
    }

    @Test
    fun theOptionTabsSwitchThePanelAndMarkTheTab() {
        val run = open()
        assertEquals(listOf("Position", "Filters", "Background music", "Other"), AppRun.texts(run.view(R.id.theme_customization_list_options)))
        val panels = listOf(R.id.theme_customization_container_position, R.id.theme_customization_container_filters,
            R.id.theme_customization_container_bgm, R.id.theme_customization_container_other)
        for (tab in listOf(0, 2, 1, 3)) {
            run.tab(tab)
            // Tabs are visited out of order. Each time, only the tapped tab's panel is visible and
            // only its marker shows.
            run.waitFor { panels.map { run.view(it).visibility == View.VISIBLE } == panels.indices.map { it == tab } }
            run.waitFor { (0..3).map { run.row(R.id.theme_customization_list_options, it).findViewById<View>(R.id.item_view_horizontal_menu_active).visibility == View.VISIBLE } == (0..3).map { it == tab } }
        }
    }

    @Test
    fun scrollingAndGyroscopeExcludeEachOtherAndTheSlidersKeepToTheirBars() {
        // Changing position_x from 0 to 20 gives the 0.2 seen in the debug text.
        val run = open { it.replaceFirst("\"position_x\": 0", "\"position_x\": 20") }
        val (scroll, gyro) = R.id.theme_customization_checkbox_scrolling to R.id.theme_customization_checkbox_gyroscope
        val (coverage, rotation, reset) = Triple(R.id.theme_customization_position_slider_scroll_coverage,
            R.id.theme_customization_position_slider_rotation, R.id.theme_customization_position_button_reset)
        // A theme that is best centred starts without scrolling, with the gyroscope.
        assertEquals(listOf(false, true), listOf(run.checked(scroll), run.checked(gyro)))
        assertEquals(listOf(false, true, true), run.enabled(coverage, rotation, reset))
        assertEquals(app.getString(R.string.theme_customization_position_free_move), run.text(R.id.theme_customization_label_position_info))

        run.slide(rotation, 400, R.id.theme_customization_position_label_rotation, "-180º")
        run.slide(rotation, 0, R.id.theme_customization_position_label_rotation, "180º")
        // The debug text reads x, y, rotation and zoom.
        run.debugIs("0.2, 0.0, 180º, x1.0")

        // Scrolling turns the gyroscope off and puts the theme's position back; the wallpaper then can't be moved.
        run.view(scroll).performClick()
        run.debugIs("0.2, 0.0, 0º, x1.0")
        assertEquals(listOf(true, false), listOf(run.checked(scroll), run.checked(gyro)))
        assertEquals(listOf(true, false, false), run.enabled(coverage, rotation, reset))
        assertEquals(app.getString(R.string.theme_customization_position_cant_move), run.text(R.id.theme_customization_label_position_info))
        // With scrolling on, a drag moves nothing, as the unchanged debug text below shows.
        run.touch(listOf(500f, 500f), listOf(300f, 300f))
        assertEquals("60%", run.text(R.id.theme_customization_position_label_coverage_percent))
        run.slide(coverage, 20, R.id.theme_customization_position_label_coverage_percent, "10%")
        run.slide(coverage, 0, R.id.theme_customization_position_label_coverage_percent, "100%")
        assertEquals("0.2, 0.0, 0º, x1.0", run.text(R.id.theme_customization_debug_position))

        run.view(gyro).performClick()
        run.waitFor { run.enabled(coverage, rotation, reset) == listOf(false, true, true) }
        assertEquals(listOf(false, true), listOf(run.checked(scroll), run.checked(gyro)))
    }

    @Test
    fun dragAndPinchMoveAndZoomThePreviewWithinBoundsLockAndResetFollowTheTheme() {
        // Starts the theme at x 0.2, y -0.1 and zoom 1.5.
        val run = open { it.replaceFirst("\"position_x\": 0, \"position_y\": 0, \"zoom\": 1.0", "\"position_x\": 20, \"position_y\": -10, \"zoom\": 1.5") }
        run.debugIs("0.2, -0.1, 0º, x1.5")
        // A drag of +200, -200 pixels at zoom 1.5 moves x from 0.2 to 0.1 and y from -0.1 to -0.2.
        run.touch(listOf(500f, 500f), listOf(600f, 400f), listOf(700f, 300f))
        run.debugIs("0.1, -0.2, 0º, x1.5")
        // The renderer's camera x follows the debug x.
        assertEquals(0.1, renderer!!.currentCamera.x, 1e-9)

        // Alpha 1.0 marks the vertical lock as on.
        run.view(R.id.theme_customization_button_lock_vertical).performClick()
        run.waitFor { run.view(R.id.theme_customization_button_lock_vertical).alpha == 1.0f }
        // With the vertical lock on, a drag of 4000 pixels across and 400 down changes only x. x
        // stops at -1.32 instead of following the finger, while y stays -0.2.
        run.touch(listOf(500f, 500f), listOf(4500f, 900f))
        run.debugIs("-1.32, -0.2, 0º, x1.5")

        // A pinch: the first finger stays at (100, 100) while the second moves away to the right,
        // raising the zoom from 1.5 to 2.0.
        run.touch(listOf(100f, 100f, 700f, 100f), listOf(100f, 100f, 800f, 100f), listOf(100f, 100f, 1050f, 100f))
        run.debugIs("-1.32, -0.2, 0º, x2.0")
        // The test expects the plane's x scale to be 1920/1080 times the zoom of 2.0.
        assertEquals(1920 / 1080.0 * 2.0, plane().scaleX, 1e-9)
        // A far wider spread stops at x5.0.
        run.touch(listOf(100f, 100f, 700f, 100f), listOf(100f, 100f, 800f, 100f), listOf(100f, 100f, 9000f, 100f))
        run.debugIs("-1.32, -0.2, 0º, x5.0")

        run.slide(R.id.theme_customization_position_slider_rotation, 90, R.id.theme_customization_position_label_rotation, "90º")
        // Reset returns to the theme's own start position and clears the 90º rotation.
        run.view(R.id.theme_customization_position_button_reset).performClick()
        run.debugIs("0.2, -0.1, 0º, x1.5")
        run.tab(3)
        run.view(R.id.theme_customization_other_checkbox_flip).performClick()
        run.waitFor { plane().scaleX < 0 }
        run.tab(0)
        // With flip on, reset gives x -0.2, which is the theme's 0.2 mirrored.
        run.view(R.id.theme_customization_position_button_reset).performClick()
        run.debugIs("-0.2, -0.1, 0º, x1.5")
    }

    /** As on a busy phone, the background workers are held while the [steps] leave the screen, and let go once it has gone. */
    private fun AppRun.busyUntilLeft(steps: () -> Unit) {
        // GlobalScope.launch runs on Dispatchers.Default, whose pool has as many threads as
        // processors, with at least 2. Parking that many coroutines on the latch keeps the
        // screen's own Default work queued until countDown.
        val workers = CountDownLatch(1)
        repeat(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) { GlobalScope.launch { workers.await() } }
        steps()
        // The latch is only released after the screen's surface view has left the activity, so the
        // queued work then runs with the screen gone.
        waitFor { destination() == R.id.themeList && activity.findViewById<View>(R.id.theme_customization_surface) == null }
        workers.countDown()
    }

    /**
     * Reads the video renderer's private videoPlane so tests can check its scale.
     */
    private fun plane() = renderer!!.videoRenderer.let { field(it.javaClass, "videoPlane").get(it) as Plane }

    @Test
    fun theFilterListSelectsAFilterAndItsSlidersAsTheFilterAllows() {
        val run = open()
        run.tab(1)
        val list = R.id.theme_customization_filter_list
        assertEquals(listOf("None", "Grayscale", "Sepia", "Inverted", "Scan lines", "Blur", "Interlace", "Cel shade 1", "Cel shade 2",
            "Pixel", "Retro", "Game Boy", "Engraved"), (0 until 13).map { AppRun.texts(run.row(list, it)).single() })
        assertEquals(listOf(R.drawable.ic_filter_none, R.drawable.ic_filter_grayscale, R.drawable.ic_filter_sepia, R.drawable.ic_filter_inverted,
            R.drawable.ic_filter_scan_line, R.drawable.ic_filter_blur, R.drawable.ic_filter_interlace, R.drawable.ic_filter_cel_shade_1,
            R.drawable.ic_filter_cel_shade_2, R.drawable.ic_filter_grid, R.drawable.ic_filter_retro, R.drawable.ic_filter_gb, R.drawable.ic_filter_engraved),
            (0 until 13).map { shadowOf(run.row(list, it).findViewById<ImageView>(R.id.item_view_filter_image).drawable).createdFromResId })
        // The renderer starts with filter NONE, opacity 40 and intensity 0.
        assertEquals(listOf("Type: NONE", "Opacity: 40.0", "Intensity: 0.0"), renderer!!.filterRenderer.debugInfo)

        val (opacity, intensity) = R.id.theme_customization_filter_slider_opacity to R.id.theme_customization_filter_slider_intensity
        val (opacityValue, intensityValue) = R.id.theme_customization_filter_slider_opacity_value to R.id.theme_customization_filter_slider_intensity_value
        // Lists the two value labels, the intensity bar's max, and whether each value label is
        // bold.
        fun state() = listOf(run.text(opacityValue), run.text(intensityValue), (run.view(intensity) as SeekBar).max,
            (run.view(opacityValue) as TextView).typeface?.style == Typeface.BOLD, (run.view(intensityValue) as TextView).typeface?.style == Typeface.BOLD)
        run.row(list, 4).performClick()
        run.waitFor { run.row(list, 4).findViewById<View>(R.id.item_view_filter_border_selected).visibility == View.VISIBLE }
        // Scan lines start at opacity 40% and intensity 4 of a max of 8, with both labels bold.
        assertEquals(listOf("40%", "4", 8, true, true), state())
        // 50 is beyond the max of 8, so the bar stops at 8.
        run.slide(intensity, 50, intensityValue, "8")
        run.slide(opacity, 100, opacityValue, "100%")
        assertEquals(listOf("Type: SCAN_LINE", "Opacity: 100.0", "Intensity: 8.0"), renderer!!.filterRenderer.debugInfo)

        run.row(list, 5).performClick()
        // Blur keeps opacity at 100%, but its opacity label is not bold, and its intensity is 20
        // of a max of 80.
        run.waitFor { state() == listOf("100%", "20", 80, false, true) }
        run.slide(opacity, 10)
        // The key press on opacity leaves it at 100 while Blur is selected.
        run.waitFor { (run.view(opacity) as SeekBar).progress == 100 }
        assertEquals(View.GONE, run.row(list, 4).findViewById<View>(R.id.item_view_filter_border_selected).visibility)
        run.row(list, 2).performClick()
        // Sepia has an intensity max of 0, and neither label is bold.
        run.waitFor { state() == listOf("100%", "0", 0, false, false) }
    }

    /** A picked file: a document [name] holding [bytes], as a document provider gives it. */
    private fun document(name: String, bytes: ByteArray): Uri {
        // The stream is registered on the shadow resolver for this uri. The provider below answers
        // queries on its authority with name as the DISPLAY_NAME.
        val uri = Uri.parse("content://picked.documents/1")
        shadowOf(app.contentResolver).registerInputStream(uri, bytes.inputStream())
        ShadowContentResolver.registerProviderInternal(uri.authority, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(name)) }
            // Reports audio/mpeg for every uri.
            override fun getType(uri: Uri) = "audio/mpeg"
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        return uri
    }

    @Test
    fun bgmForTheThemeIsEnabledSetFromThePickerClearedAndLinksToTheBgmSettings() {
        val run = open()
        run.tab(2)
        val (set, clear, name) = Triple(R.id.theme_customization_button_bgm_set, R.id.theme_customization_button_bgm_clear, R.id.theme_customization_label_filename)
        run.waitFor { run.view(R.id.theme_customization_container_bgm).visibility == View.VISIBLE }
        assertEquals(listOf(false, "None", false), listOf(run.checked(R.id.theme_customization_checkbox_bgm), run.text(name), run.view(clear).isEnabled))
        run.view(R.id.theme_customization_checkbox_bgm).performClick()
        // Checking the box stores an enabled row for the theme with no file.
        run.waitFor { db.bgmConfigDao().getBGMConfig("ocean_reef") == BGMConfig("ocean_reef", true, null) }

        run.view(set).performClick()
        val picker = shadowOf(run.activity).nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT, "audio/*"), listOf(picker.action, picker.type))
        val song = "ID3 rain".toByteArray()
        shadowOf(run.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document("rain.mp3", song)))
        // The copy for this theme is named bgm_ followed by its code name.
        val copy = app.filesDir.resolve("bgm_ocean_reef")
        run.waitFor { run.text(name) == "rain.mp3" && copy.exists() && copy.readBytes().contentEquals(song) }
        assertEquals(BGMConfig("ocean_reef", true, "rain.mp3"), db.bgmConfigDao().getBGMConfig("ocean_reef"))
        assertTrue(run.view(clear).isEnabled)

        run.view(clear).performClick()
        run.waitFor { run.text(name) == "None" && !copy.exists() }
        // Clearing keeps the row and its enabled flag and nulls only the file name, whereas
        // clearing the default music deletes its row.
        assertEquals(BGMConfig("ocean_reef", true, null), db.bgmConfigDao().getBGMConfig("ocean_reef"))
        run.view(R.id.theme_customization_img_bgm_settings).performClick()
        run.waitFor { run.destination() == R.id.settingsBgm }
    }

    @Test
    fun flipMirrorsAndStretchWidensThePreview() {
        val run = open()
        run.tab(3)
        val (stretch, label) = R.id.theme_customization_other_slider_stretch to R.id.theme_customization_other_label_stretch_percent
        // Flip starts off, and the stretch bar at 50 reads x1.0.
        assertEquals(listOf(false, "x1.0", 50), listOf(run.checked(R.id.theme_customization_other_checkbox_flip), run.text(label), (run.view(stretch) as SeekBar).progress))
        run.view(R.id.theme_customization_other_checkbox_flip).performClick()
        run.waitFor { plane().scaleX < 0 }
        run.slide(stretch, 100, label, "x2.0")
        // Flip makes the scale negative, and stretch 100 gives x2.0, so scaleX is -(1920/1080) ×
        // 2.0.
        assertEquals(-1920 / 1080.0 * 2.0, plane().scaleX, 1e-9)
        // Stretch 25 reads x0.5, and flip stays on.
        run.slide(stretch, 25, label, "x0.5")
        assertTrue(run.checked(R.id.theme_customization_other_checkbox_flip))
    }

    @Test
    fun leavingBeforeASliderOrCheckboxChangeIsDrawnDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions from any thread are collected instead of ending the run. stop
        // restores the handler afterwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        val run = open()
        run.tab(3)
        run.waitFor { run.view(R.id.theme_customization_container_other).visibility == View.VISIBLE }
        run.busyUntilLeft {
            run.slide(R.id.theme_customization_other_slider_stretch, 100)
            run.view(R.id.theme_customization_other_checkbox_flip).performClick()
            // The stretch and flip changes are followed at once by cancel, all while the workers
            // are held.
            run.view(R.id.theme_customization_button_cancel).performClick()
        }
        // Opening the screen again gives the held work time to run and fail before the list of
        // crashes is checked.
        run.customize()
        assertEquals(listOf<Throwable>(), synchronized(crashes) { crashes.toList() })
    }

    @Test
    fun cancelStoresNothingApplyStoresTheStateKeptThroughTheBgmSettings() {
        val run = open()
        // The row stored for ocean_reef before any change is made.
        val saved = ThemeConfig("ocean_reef", true, false, true, 0, 0, 1.0, 0, 4.0, "NONE", -1, -1, 1.0, false)
        assertEquals(saved, db.themeConfigDao().getThemeConfig("ocean_reef"))
        run.tab(3)
        run.view(R.id.theme_customization_other_checkbox_flip).performClick()
        run.waitFor { plane().scaleX < 0 }
        run.view(R.id.theme_customization_button_cancel).performClick()
        run.waitFor { run.destination() == R.id.themeList }
        // Cancel leaves the stored row as it was.
        assertEquals(saved, db.themeConfigDao().getThemeConfig("ocean_reef"))

        run.customize()
        assertFalse(run.checked(R.id.theme_customization_other_checkbox_flip))
        // A 200-pixel drag to the right at zoom 1.0 moves x from 0 to -0.1, as checked after the
        // return from the BGM settings.
        run.touch(listOf(500f, 500f), listOf(700f, 500f))
        run.view(R.id.theme_customization_other_checkbox_flip).performClick()
        run.tab(2)
        run.view(R.id.theme_customization_img_bgm_settings).performClick()
        run.waitFor { run.destination() == R.id.settingsBgm }
        // A trip to the BGM settings and back keeps the unsaved position and flip.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor { run.destination() == R.id.themeCustomization && run.view(R.id.theme_customization_container_bgm).visibility == View.VISIBLE }
        run.debugIs("-0.1, 0.0, 0º, x1.0")
        assertTrue(run.checked(R.id.theme_customization_other_checkbox_flip))
        run.tab(1)
        // Row 11 is Game Boy, whose intensity starts at 3.
        run.row(R.id.theme_customization_filter_list, 11).performClick()
        run.waitFor { run.text(R.id.theme_customization_filter_slider_intensity_value) == "3" }
        run.slide(R.id.theme_customization_filter_slider_intensity, 10, R.id.theme_customization_filter_slider_intensity_value, "10")

        // Apply still stores what the screen showed when the work behind it runs only once the screen has gone.
        run.busyUntilLeft { run.view(R.id.theme_customization_button_apply).performClick() }
        // The stored row now holds -10 for the -0.1 that was shown, GAMEBOY with intensity 10, and
        // flip true.
        val applied = ThemeConfig("ocean_reef", true, false, true, -10, 0, 1.0, 0, 4.0, "GAMEBOY", -1, 10, 1.0, true)
        run.waitFor { db.themeConfigDao().getThemeConfig("ocean_reef") == applied }
        run.customize()
        // Reopening shows the applied position and the intensity of 10 again.
        run.debugIs("-0.1, 0.0, 0º, x1.0")
        run.tab(1)
        run.waitFor { run.text(R.id.theme_customization_filter_slider_intensity_value) == "10" }
    }
}
