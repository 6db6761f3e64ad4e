/*
 * Room access to shuffle settings stored per theme in theme_shuffle_config, keyed by
 * themeCodeName; rows can be removed by entity or by code name alone.
 */
package com.alvenor.livewallpaper.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig

@Dao
interface ThemeShuffleConfigDao {
    @Query("SELECT * FROM theme_shuffle_config")
    fun getAll(): List<ThemeShuffleConfig>

    @Query("SELECT * FROM theme_shuffle_config WHERE themeCodeName = :codeName")
    fun getThemeShuffle(codeName:String): ThemeShuffleConfig?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertThemeShuffle(config: ThemeShuffleConfig)

    @Delete
    fun delete(config: ThemeShuffleConfig)

    /**
     * Deletes by code name without loading the row first; a name with no row deletes nothing.
     */
    @Query("DELETE FROM theme_shuffle_config WHERE themeCodeName = :codeName")
    fun delete(codeName: String)
}
