/*
 * Holds one background-music row per codeName: an on/off flag and an optional file name.
 */
package com.alvenor.livewallpaper.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bgm_config")
data class BGMConfig(@PrimaryKey val codeName: String, val enabled: Boolean, val fileName: String?)
