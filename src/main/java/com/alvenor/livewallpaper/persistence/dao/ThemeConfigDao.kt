/*
 * Room access to per-theme display settings, keyed by codeName. Reads return null, or a shorter
 * list, for unknown names. insertThemeConfig replaces a whole row. setHqEnabled changes one flag
 * of a row that already exists, so the row has to be inserted before that update has any effect.
 */
package com.alvenor.livewallpaper.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvenor.livewallpaper.persistence.entities.ThemeConfig

@Dao
interface ThemeConfigDao {
    @Query("SELECT * FROM theme_config WHERE codeName = :codeName")
    fun getThemeConfig(codeName: String): ThemeConfig?

    @Query("SELECT * FROM theme_config WHERE codeName IN (:codeNames)")
    fun getThemesConfig(codeNames: List<String>): List<ThemeConfig>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertThemeConfig(config: ThemeConfig)

    /**
     * Overwrites every stored column except codeName and enable_high_quality. A codeName with no
     * row is left absent, because UPDATE never inserts.
     */
    @Query("UPDATE themes_config SET enable_scrolling = :enableScrolling, enable_gyroscope = :enableGyroscope, position_x = :positionX, position_y = :positionY, zoom = :zoom, rotation = :rotation, scroll_coverage = :scrollCoverage, filter = :filter, filter_opacity = :filterOpacity, filter_intensity = :filterIntensity, stretch = :stretch, flip = :flip WHERE codename = :codeName")
    fun updateConfig(codeName: String, enableScrolling: Boolean, enableGyroscope: Boolean, positionX: Double, positionY: Double, zoom: Double, rotation: Int, scrollCoverage: Double, filter: String, filterOpacity: Int, filterIntensity: Int, stretch: Double, flip: Boolean)

    /**
     * Touches no other column; with no row for codeName nothing is written and no error is raised.
     */
    @Query("UPDATE theme_config SET hqEnabled = :enabled where codeName = :codeName")
    fun setHqEnabled(codeName: String, enabled: Boolean)

    @Delete
    fun delete(config: ThemeConfig)
}
