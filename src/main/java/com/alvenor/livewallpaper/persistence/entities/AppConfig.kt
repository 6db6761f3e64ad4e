/*
 * Defines the app_config row, a string key and string value tagged with a type label, and maps a
 * ConfigResponse into six such rows. Every value is stored as text, and type records whether it
 * came from a number (INT) or text (TEXT).
 */
package com.alvenor.livewallpaper.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alvenor.livewallpaper.network.model.response.ConfigResponse

const val CONFIG_APP_VERSION = "app_version";
const val CONFIG_MIN_VERSION = "min_version";
const val CONFIG_FEEDBACK_TIME = "feedback_time";
const val CONFIG_DOWNLOAD_LIMIT = "download_limit";
const val CONFIG_BANNER_URL = "banner_url";
const val CONFIG_AD_RESUME_COUNT = "ad_resume_count";

/**
 * key is the primary key, so inserting through AppConfigDao with REPLACE overwrites the previous
 * value stored under each CONFIG_ constant.
 */
@Entity(tableName = "app_config")
data class AppConfig(
    @PrimaryKey
    val key: String,
    val value: String,
    val type: String,
)
{
    companion object {
        fun map(configResponse: ConfigResponse): Array<AppConfig> {
            // Numbers become their decimal text, e.g. 42 becomes "42"; a null banner_url is stored
            // as an empty string.
            return arrayOf(
                AppConfig(CONFIG_APP_VERSION, configResponse.app_version.toString(), "INT"),
                AppConfig(CONFIG_MIN_VERSION, configResponse.min_version.toString(), "INT"),
                AppConfig(CONFIG_FEEDBACK_TIME, configResponse.feedback_time.toString(), "INT"),
                AppConfig(CONFIG_DOWNLOAD_LIMIT, configResponse.download_limit.toString(), "INT"),
                AppConfig(CONFIG_BANNER_URL, configResponse.banner_url ?: "", "TEXT"),
                AppConfig(CONFIG_AD_RESUME_COUNT, configResponse.ad_resume_count.toString(), "INT")
            )
        }
    }
}
