/*
 * A Room database that exposes five DAOs and adds getThemeData, a helper that reads a theme and
 * its config off the main thread and hands both back on the main thread.
 */
package com.alvenor.livewallpaper.persistence

import androidx.room.RoomDatabase
import com.alvenor.livewallpaper.persistence.dao.AppConfigDao
import com.alvenor.livewallpaper.persistence.dao.BGMConfigDao
import com.alvenor.livewallpaper.persistence.dao.ThemeConfigDao
import com.alvenor.livewallpaper.persistence.dao.ThemeDao
import com.alvenor.livewallpaper.persistence.dao.ThemeShuffleConfigDao
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AppDatabase : RoomDatabase() {
    abstract fun themeDao(): ThemeDao

    abstract fun themeConfigDao(): ThemeConfigDao

    abstract fun themeShuffleConfigDao(): ThemeShuffleConfigDao

    abstract fun bgmConfigDao(): BGMConfigDao

    abstract fun appConfigDao(): AppConfigDao

    /**
     * Both lookups use themeId as the codename, and either result may be null. The work runs in
     * GlobalScope, so it outlives any screen that asked for it, and the callback always runs on
     * Dispatchers.Main.
     */
    fun getThemeData(themeId: String, callback: (Pair<Theme?, ThemeConfig?>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val theme = themeDao().getByCodename(themeId)
            val config = themeConfigDao().getThemeConfig(themeId)
            withContext(Dispatchers.Main) {
                callback(Pair(theme, config))
            }
        }
    }
}
