/*
 * Checks the app's Room database as AppModule provides it. A theme written through the theme DAO
 * must read back equal. A database file built by hand at schema version 5 must open at version 6
 * with its rows kept and the new columns at fixed values. The upgrade test writes the old file
 * with the plain SQLite open helper under the name "app_db", closes it, and then opens the app
 * database over it.
 */
package com.alvenor.livewallpaper.persistence

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.util.di.module.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Goes through the same provider as the app, so the database is built the way the app builds
     * it.
     */
    private fun openAppDatabase(): AppDatabase = AppModule(context).provideAppDatabase(context)

    @Test
    fun themeDaoWritesAndReadsATheme() {
        val db = openAppDatabase()
        // Most columns get non-default values, so the equals comparison below covers them as well
        // as the null ones.
        val theme = Theme("dawn", "Dawn", "forest", "Forest", "sun,tree", null, null, null, null,
            3, 1700000000, 10, 20, 1.5, 0, true, 1080, 1920, null, "abc", "def")
        db.themeDao().insertAll(theme)

        assertEquals(theme, db.themeDao().getByCodename("dawn"))
        // getAllByGroup finds the theme through its group "forest" rather than its codename.
        assertEquals(listOf(theme), db.themeDao().getAllByGroup("forest"))
        db.close()
    }

    @Test
    fun version5DatabaseUpgradesTo6KeepingItsRows() {
        // Callback(5) marks the file as schema version 5. onCreate runs because the file is new,
        // and onUpgrade stays empty because this helper only creates the file.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("app_db")
            .callback(object : SupportSQLiteOpenHelper.Callback(5) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Version 5 differs from 6 only in themes_config, which had no stretch and flip.
                    db.execSQL("CREATE TABLE `app_config` (`config_key` TEXT NOT NULL, `config_value` TEXT NOT NULL, `config_type` TEXT NOT NULL, PRIMARY KEY(`config_key`))")
                    db.execSQL("CREATE TABLE `themes` (`codename` TEXT NOT NULL, `name` TEXT NOT NULL, `group` TEXT NOT NULL, `group_name` TEXT NOT NULL, `keywords` TEXT NOT NULL, `artwork_creator` TEXT, `artwork_url` TEXT, `animation_creator` TEXT, `animation_url` TEXT, `downloads` INTEGER NOT NULL, `added_on` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, `center_recommended` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `preview_url` TEXT, `hash` TEXT, `hash_lq` TEXT, PRIMARY KEY(`codename`))")
                    db.execSQL("CREATE TABLE `bgm_config` (`codename` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `filename` TEXT, PRIMARY KEY(`codename`))")
                    db.execSQL("CREATE TABLE `theme_shuffle_config` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `type_config` TEXT, `type_data` TEXT, `is_random` INTEGER NOT NULL, `themes` TEXT, PRIMARY KEY(`name`))")
                    db.execSQL("CREATE TABLE `themes_config` (`codename` TEXT NOT NULL, `enable_high_quality` INTEGER NOT NULL, `enable_scrolling` INTEGER NOT NULL, `enable_gyroscope` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, `scroll_coverage` REAL NOT NULL, `filter` TEXT NOT NULL, `filter_opacity` INTEGER NOT NULL, `filter_intensity` INTEGER NOT NULL, PRIMARY KEY(`codename`))")
                    // Inserts one themes_config row in column order: codename dawn, flags 0, 1 and
                    // 0, position 5 and 6, zoom 1.25, rotation 90, scroll coverage 4.0, filter
                    // SEPIA, opacity 40 and intensity 60.
                    db.execSQL("INSERT INTO themes_config VALUES ('dawn', 0, 1, 0, 5, 6, 1.25, 90, 4.0, 'SEPIA', 40, 60)")
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        // Asking for the writable database runs onCreate and stamps version 5, and closing
        // releases the file before the app database opens it.
        FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase.close()

        // Opening through the app at version 6 upgrades this version-5 file.
        val db = openAppDatabase()
        val themeConfig = db.themeConfigDao().getThemeConfig("dawn")!!
        assertEquals(5, themeConfig.positionX)
        assertEquals(90, themeConfig.rotation)
        assertEquals("SEPIA", themeConfig.filter)
        // stretch and flip did not exist in version 5. After the upgrade the row reads 1.0 and
        // false, and the 0.0 delta demands exactly 1.0.
        assertEquals(1.0, themeConfig.stretch, 0.0)
        assertEquals(false, themeConfig.flip)
        db.close()
    }
}
