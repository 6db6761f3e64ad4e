/*
 * Room access to the theme catalogue, keyed by codeName: ordered, batched, per-group and single
 * reads, plus inserts that replace rows on a codeName conflict and deletes by entity or of every
 * row.
 */
package com.alvenor.livewallpaper.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvenor.livewallpaper.persistence.entities.Theme

@Dao
interface ThemeDao {
    /**
     * Groups ascend and the newest come first within each, e.g. group A addedOn 5, then 3, then
     * group B.
     */
    @Query("SELECT * FROM theme ORDER BY `group`, addedOn DESC")
    fun getAll(): List<Theme>

    @Query("SELECT * FROM theme WHERE codeName IN (:codeNames)")
    fun getAllByCodeName(codeNames: List<String>): List<Theme>

    @Query("SELECT * FROM theme where `group` = :group")
    fun getAllByGroup(group: String): List<Theme>

    @Query("SELECT * FROM theme where codeName = :codeName")
    fun getByCodename(codeName: String): Theme?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg themes: Theme)

    @Delete
    fun delete(theme: Theme)

    @Query("delete from theme")
    fun deleteAll()
}
