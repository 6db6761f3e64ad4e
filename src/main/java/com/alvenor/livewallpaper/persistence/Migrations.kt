/*
 * Room migrations that move the app database up one schema version at a time, each object
 * declaring its start and end version. When it opens an older file, Room chains the steps it
 * needs, so a database at version 3 runs the 3→4, 4→5 and 5→6 steps in that order. The first two
 * steps only add new tables. The later ones rebuild an existing table: create `tmp` with the new
 * columns, copy the old rows while filling new columns with fixed defaults, drop the old table,
 * then rename `tmp` in its place.
 */
package com.alvenor.livewallpaper.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the `bgm_config` table, one row per codename; `filename` is the only column that may be
 * null.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `bgm_config` (`codename` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `filename` TEXT, PRIMARY KEY(`codename`))"
        )
    }
}

/**
 * Adds the `theme_shuffle_config` table keyed by `name`; `type_config`, `type_data` and `themes`
 * may be null.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `theme_shuffle_config` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `type_config` TEXT, `type_data` TEXT, `is_random` INTEGER NOT NULL, `themes` TEXT, PRIMARY KEY(`name`))"
        )
    }
}

/**
 * Both theme tables are rebuilt because SQLite's ALTER TABLE cannot add a NOT NULL column that has
 * no default, and Room checks the resulting columns against its entities when the database opens.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tmp` (`codename` TEXT NOT NULL, `enable_scrolling` " +
                    "INTEGER NOT NULL, `enable_gyroscope` INTEGER NOT NULL, `position_x` " +
                    "INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `zoom` REAL NOT NULL, " +
                    "`rotation` INTEGER NOT NULL, `filter` TEXT NOT NULL, `filter_opacity` " +
                    "INTEGER NOT NULL, `filter_intensity` INTEGER NOT NULL, PRIMARY KEY" +
                    "(`codename`))"
        )

        // The old single `custom_center_position` value becomes `position_x`. Each row gets
        // `position_y` 0, `zoom` 1.0, `rotation` 0, `filter` 'NONE', and -1 for both filter
        // opacity and intensity.
        database.execSQL(
            "INSERT INTO tmp (codename, enable_scrolling, enable_gyroscope, position_x, " +
                    "position_y, zoom, rotation, filter, filter_opacity, filter_intensity) " +
                    "SELECT codename, enable_scrolling, enable_gyroscope, custom_center_position, " +
                    "0, 1.0, 0, 'NONE', -1, -1 FROM themes_config"
        )

        // The drop has to come before the rename, because the name `themes_config` is taken until
        // the old table is gone.
        database.execSQL("DROP TABLE themes_config")
        database.execSQL("ALTER TABLE tmp RENAME TO themes_config")

        // The name `tmp` can be reused here only because the previous rename freed it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tmp` (`codename` TEXT NOT NULL, `name` TEXT NOT " +
                    "NULL, `group` TEXT NOT NULL, `group_name` TEXT NOT NULL, `keywords` TEXT " +
                    "NOT NULL, `artwork_creator` TEXT, `artwork_url` TEXT, `animation_creator` " +
                    "TEXT, `animation_url` TEXT, `downloads` INTEGER NOT NULL, `added_on` " +
                    "INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT " +
                    "NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, " +
                    "`center_recommended` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` " +
                    "INTEGER NOT NULL, `preview_url` TEXT, `hash` TEXT, `hash_lq` TEXT, PRIMARY " +
                    "KEY(`codename`))"
        )

        // `group` is quoted because GROUP is an SQL keyword. The old `center_pos` fills
        // `position_x`, and the other new placement columns get the same defaults as in
        // `themes_config`.
        database.execSQL(
            "INSERT INTO tmp (codename, name, `group`, group_name, keywords, artwork_creator, " +
                    "artwork_url, animation_creator, animation_url, downloads, added_on, " +
                    "position_x, position_y, zoom, rotation, center_recommended, width, height, " +
                    "preview_url, hash, hash_lq) SELECT codename, name, `group`, group_name, " +
                    "keywords, artwork_creator, artwork_url, animation_creator, animation_url, " +
                    "downloads, added_on, center_pos, 0, 1.0, 0, center_recommended, width, " +
                    "height, preview_url, hash, hash_lq FROM themes"
        )

        database.execSQL("DROP TABLE themes")
        database.execSQL("ALTER TABLE tmp RENAME TO themes")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tmp` (`codename` TEXT NOT NULL, " +
                    "`enable_high_quality` INTEGER NOT NULL, `enable_scrolling` INTEGER NOT NULL, " +
                    "`enable_gyroscope` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` " +
                    "INTEGER NOT NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, " +
                    "`scroll_coverage` REAL NOT NULL, `filter` TEXT NOT NULL, `filter_opacity` " +
                    "INTEGER NOT NULL, `filter_intensity` INTEGER NOT NULL, PRIMARY KEY(`codename`))"
        )

        // Copies every themes_config row, turning `enable_high_quality` on (1) and setting
        // `scroll_coverage` to 4.0. All other columns keep their values.
        database.execSQL(
            "INSERT INTO tmp (codename, enable_high_quality, enable_scrolling, " +
                    "enable_gyroscope, position_x, position_y, zoom, rotation, scroll_coverage, " +
                    "filter, filter_opacity, filter_intensity) SELECT codename, 1, enable_scrolling, " +
                    "enable_gyroscope, position_x, position_y, zoom, rotation, 4.0, filter, " +
                    "filter_opacity, filter_intensity FROM themes_config"
        )

        database.execSQL("DROP TABLE themes_config")
        database.execSQL("ALTER TABLE tmp RENAME TO themes_config")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Same rebuild as the previous step, with `stretch` and `flip` added at the end.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tmp` (`codename` TEXT NOT NULL, " +
                    "`enable_high_quality` INTEGER NOT NULL, `enable_scrolling` INTEGER NOT NULL, " +
                    "`enable_gyroscope` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` " +
                    "INTEGER NOT NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, " +
                    "`scroll_coverage` REAL NOT NULL, `filter` TEXT NOT NULL, `filter_opacity` " +
                    "INTEGER NOT NULL, `filter_intensity` INTEGER NOT NULL, `stretch` REAL NOT NULL, " +
                    "`flip` INTEGER NOT NULL, PRIMARY KEY(`codename`))"
        )

        // Existing rows get `stretch` 1.0 and `flip` 0, and every older column is copied
        // unchanged.
        database.execSQL(
            "INSERT INTO tmp (codename, enable_high_quality, enable_scrolling, " +
                    "enable_gyroscope, position_x, position_y, zoom, rotation, scroll_coverage, " +
                    "filter, filter_opacity, filter_intensity, stretch, flip) SELECT codename, " +
                    "enable_high_quality, enable_scrolling, enable_gyroscope, position_x, " +
                    "position_y, zoom, rotation, scroll_coverage, filter, filter_opacity, " +
                    "filter_intensity, 1.0, 0 FROM themes_config"
        )

        database.execSQL("DROP TABLE themes_config")
        database.execSQL("ALTER TABLE tmp RENAME TO themes_config")
    }
}
