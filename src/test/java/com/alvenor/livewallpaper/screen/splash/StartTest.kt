/*
 * Covers app start from the splash screen. It checks the normal path to the theme group list with
 * three groups and their thumbnails. It checks the version checks read from config.json in
 * run.data. It checks the connection error when no server answers and nothing is cached, and a
 * second run that goes on from the first run's cache. run is a nullable field so that @After stops
 * whichever run a test made last.
 */
package com.alvenor.livewallpaper.screen.splash

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.AppRun
import com.alvenor.livewallpaper.R
import org.junit.After
import com.alvenor.livewallpaper.util.di.module.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private var run: AppRun? = null

    @After
    fun stop() {
        run?.stop()
    }

    /** The README's start command: prints what the first real screen shows and saves a screenshot, as a phone's screen shows it. */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun startReachesTheThemeGroupListWithTheServersGroups() {
        val run = AppRun().also { run = it }
        // A leftover .themedata file in filesDir must be gone once start reaches the list.
        val legacyTheme = File(RuntimeEnvironment.getApplication().filesDir, "ocean_reef.themedata").apply { createNewFile() }
        run.start().waitFor { run.destination() == R.id.themeGroupList }
        assertFalse(legacyTheme.exists())
        // Builds the database through the app's own module and expects download_limit to be stored
        // as the string "5".
        val database = AppModule(RuntimeEnvironment.getApplication()).provideAppDatabase(run.activity)
        assertEquals("5", database.appConfigDao().getByKey("download_limit")!!.value)
        val list = run.activity.findViewById<RecyclerView>(R.id.theme_group_list_list)
        run.waitFor { list.adapter?.itemCount == 3 }
        // Each group's tile holds the thumbnail that the stand-in serves for its group.
        for ((position, group) in listOf("ocean", "city", "forest").withIndex()) {
            // Only the top-left pixel of the served thumbnail and of the tile's bitmap are
            // compared, and the three groups are checked in adapter order.
            val served = run.data.resolve("thumbnails/group_$group.png").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(0, 0)
            val tile = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.item_view_theme_group_image)
            run.waitFor { (tile.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == served }
        }

        val root = run.activity.window.decorView
        println("Screen texts: " + AppRun.texts(root))
        println("Theme groups shown: " + list.adapter!!.itemCount)
        // Draws the whole window into an ARGB bitmap, which needs the native graphics mode set on
        // the class, and writes it as a PNG at full quality under target.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot-theme-group-list.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Reaching the list also records that the ads consent was shown.
        assertTrue(run.activity.getSharedPreferences(run.activity.packageName, 0).getBoolean("PREF_ADS_CONSENT_SHOWN", false))
    }

    private fun dialogText(run: AppRun, id: Int) = run.dialog()!!.findViewById<TextView>(id).text.toString()

    @Test
    fun aMinimumVersionAbove12RequiresTheUpdateAndStays() {
        val run = AppRun().also { run = it }
        // config.json is written before start, so the app reads these values. min_version 13 leads
        // to the update-required message, and the app stays on the splash screen.
        run.data.resolve("config.json").writeText("""{"app_version": 14, "min_version": 13, "feedback_time": 3,
            "download_limit": 5, "banner_url": null, "ad_resume_count": 4}""")
        run.start().waitFor { run.dialog() != null }

        assertEquals(run.activity.getString(R.string.error_update_required), dialogText(run, R.id.custom_alert_dialog_message))
        assertEquals(R.id.splash, run.destination())
    }

    @Test
    fun aNewerOptionalVersionOffersTheUpdateAndLaterGoesOn() {
        val run = AppRun().also { run = it }
        // app_version 13 with min_version 12 only offers the update. Cancel then goes on to the
        // list.
        run.data.resolve("config.json").writeText("""{"app_version": 13, "min_version": 12, "feedback_time": 3,
            "download_limit": 5, "banner_url": null, "ad_resume_count": 4}""")
        run.start().waitFor { run.dialog() != null }
        assertEquals(run.activity.getString(R.string.update_available), dialogText(run, R.id.custom_alert_dialog_message))

        run.dialog()!!.findViewById<View>(R.id.custom_alert_dialog_button_cancel).performClick()
        run.waitFor { run.destination() == R.id.themeGroupList }
    }

    @Test
    fun noServerAndNothingCachedShowsTheConnectionErrorWhichCloses() {
        // Without a server and with no earlier run, the connection error appears. Accepting it
        // finishes the activity.
        val run = AppRun(withServer = false).start().also { run = it }
        run.waitFor { run.dialog() != null }
        assertEquals(run.activity.getString(R.string.error_connection), dialogText(run, R.id.custom_alert_dialog_message))

        run.dialog()!!.findViewById<View>(R.id.custom_alert_dialog_button_accept).performClick()
        assertTrue(run.activity.isFinishing)
    }

    @Test
    fun noServerWithACacheGoesOnFromTheCache() {
        // The first run reaches the list with a server and is stopped. The second run, without a
        // server, still reaches the list and shows three groups.
        val first = AppRun().start().also { run = it }
        first.waitFor { first.destination() == R.id.themeGroupList }
        first.stop()

        val second = AppRun(withServer = false).start().also { run = it }
        second.waitFor { second.destination() == R.id.themeGroupList }
        val list = second.activity.findViewById<RecyclerView>(R.id.theme_group_list_list)
        second.waitFor { list.adapter?.itemCount == 3 }
    }
}
