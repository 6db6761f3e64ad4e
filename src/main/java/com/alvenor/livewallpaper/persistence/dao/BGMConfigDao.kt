/*
 * Room access to per-theme background music settings in bgm_config, keyed by codeName. It reads
 * single or batched rows, replaces whole rows on insert, and updates the enabled flag or file name
 * in place. insertOrUpdateEnabledValue combines a read with either an update or an insert.
 */
package com.alvenor.livewallpaper.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvenor.livewallpaper.persistence.entities.BGMConfig

@Dao
interface BGMConfigDao {
    @Query("SELECT * FROM bgm_config WHERE codeName = :codeName")
    fun getBGMConfig(codeName: String): BGMConfig?

    @Query("SELECT * FROM bgm_config WHERE codeName IN (:codeNames)")
    fun getBGMConfig(codeNames: List<String>): List<BGMConfig>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBGMConfig(config: BGMConfig)

    @Query("UPDATE bgm_config SET enabled = :enabled WHERE codeName = :codeName")
    fun updateEnabledValue(codeName: String, enabled: Boolean)

    @Query("UPDATE bgm_config SET fileName = :fileName WHERE codeName = :codeName")
    fun updateFileName(codeName: String, fileName: String?)

    @Delete
    fun delete(config: BGMConfig)

    /**
     * An existing row keeps its fileName because only enabled is updated.
     */
    fun insertOrUpdateEnabledValue(codeName: String, enabled: Boolean) {
        val bgmConfig = getBGMConfig(codeName)
        if (bgmConfig != null) {
            updateEnabledValue(codeName, enabled)
        } else {
            // A new row starts with no file name until updateFileName sets one.
            insertBGMConfig(BGMConfig(codeName, enabled, null))
        }
    }
}
