/*
 * Defines the theme table row, keyed by codeName, and converts a network theme list into rows for
 * insertion. map passes each response field by position, renaming snake_case fields and taking
 * hash_lq as lqHash. Argument order must follow the constructor's parameter order, because
 * neighbouring parameters share types and a swap would still compile.
 */
package com.alvenor.livewallpaper.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alvenor.livewallpaper.network.model.response.ThemeListResponse

@Entity(tableName = "theme")
data class Theme(
    @PrimaryKey
    val codeName: String,
    val name: String,
    val group: String,
    val groupName: String,
    val keywords: String,
    val artworkCreator: String?,
    val artworkURL: String?,
    val animationCreator: String?,
    val animationURL: String?,
    val downloads: Int,
    val addedOn: Int,
    val positionX: Int,
    val positionY: Int,
    val zoom: Double,
    val rotation: Int,
    val centerRecommended: Boolean,
    val width: Int,
    val height: Int,
    val previewUrl: String?,
    val hash: String?,
    val lqHash: String?
) {
    /**
     * e.g. groupName "Nature" and name "Lake" give "Nature - Lake".
     */
    fun getGroupAndName(): String {
        return "$groupName - $name"
    }

    companion object {
        fun map(themes: List<ThemeListResponse.Theme>): Array<Theme> {
            val mappedThemes = themes.map {
                return@map Theme(
                    it.codename,
                    it.name,
                    it.group,
                    it.group_name,
                    it.keywords,
                    it.artwork_creator,
                    it.artwork_url,
                    it.animation_creator,
                    it.animation_url,
                    it.downloads,
                    it.added_on,
                    it.position_x,
                    it.position_y,
                    it.zoom,
                    it.rotation,
                    it.center_recommended,
                    it.width,
                    it.height,
                    it.preview_url,
                    it.hash,
                    it.hash_lq
                )
            }

            // Returns an array so the result can be spread into ThemeDao.insertAll's vararg; an
            // empty input list gives an empty array.
            return mappedThemes.toTypedArray()
        }
    }
}
