/*
 * Room access to the app_config key/value table: reads every row or one row by key, replaces a row
 * on key conflict, and deletes by entity.
 */
package com.alvenor.livewallpaper.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvenor.livewallpaper.persistence.entities.AppConfig

@Dao
interface AppConfigDao {
    @Query("SELECT * FROM app_config")
    fun getAll(): List<AppConfig>

    /**
     * Returns null when no row has the key.
     */
    @Query("SELECT * FROM app_config WHERE key = :key limit 1")
    fun getByKey(key: String): AppConfig?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg configs: AppConfig)

    @Delete
    fun delete(config: AppConfig)
}
