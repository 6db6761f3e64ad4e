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

    /**
     * REPLACE swaps the whole row when codeName already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertThemeConfig(config: ThemeConfig)

    /**
     * Overwrites every stored column except codeName, and a null hash clears the stored one. A
     * codeName with no row is left absent, because UPDATE never inserts.
     */
    @Query("UPDATE theme_config SET enabled = :enabled, hqEnabled = :hqEnabled, zoom = :zoom, offsetX = :offsetX, offsetY = :offsetY, rotation = :rotation, speed = :speed, hash = :hash, width = :width, height = :height, volume = :volume, visible = :visible  WHERE codeName = :codeName")
    fun updateConfig(codeName: String, enabled: Boolean, hqEnabled: Boolean, zoom: Double, offsetX: Double, offsetY: Double, rotation: Int, speed: Double, hash: String?, width: Int, height: Int, volume: Double, visible: Boolean)

    @Query("UPDATE theme_config SET hqEnabled = :enabled where codeName = :codeName")
    fun setHqEnabled(codeName: String, enabled: Boolean)

    @Delete
    fun delete(config: ThemeConfig)
}
