/*
 * Implements the app's Room database: it creates five tables (app_config, themes, themes_config,
 * bgm_config, theme_shuffle_config) at schema version 6, checks on open that the tables on disk
 * match the expected column layout, and hands out one lazily built DAO per DAO type.
 * createOpenHelper plugs a RoomOpenHelper delegate into the SQLite helper factory taken from the
 * DatabaseConfiguration, so table creation, validation and callback dispatch happen whenever that
 * helper opens the file. The CREATE statements, the validation maps, the invalidation tracker and
 * clearAllTables all name the same five tables and must be kept in step with each other.
 */
package com.alvenor.livewallpaper.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.alvenor.livewallpaper.persistence.dao.AppConfigDao;
import com.alvenor.livewallpaper.persistence.dao.AppConfigDao_Impl;
import com.alvenor.livewallpaper.persistence.dao.BGMConfigDao;
import com.alvenor.livewallpaper.persistence.dao.BGMConfigDao_Impl;
import com.alvenor.livewallpaper.persistence.dao.ThemeConfigDao;
import com.alvenor.livewallpaper.persistence.dao.ThemeConfigDao_Impl;
import com.alvenor.livewallpaper.persistence.dao.ThemeDao;
import com.alvenor.livewallpaper.persistence.dao.ThemeDao_Impl;
import com.alvenor.livewallpaper.persistence.dao.ThemeShuffleConfigDao;
import com.alvenor.livewallpaper.persistence.dao.ThemeShuffleConfigDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once by its getter; volatile lets the unlocked
  // first null check in the getter see a fully built DAO that another thread published.
  private volatile AppConfigDao _appConfigDao;

  private volatile BGMConfigDao _bGMConfigDao;

  private volatile ThemeConfigDao _themeConfigDao;

  private volatile ThemeDao _themeDao;

  private volatile ThemeShuffleConfigDao _themeShuffleConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate(6) declares schema version 6; the first string passed after the delegate is the
    // same literal that createAllTables writes into room_master_table, and the open helper
    // compares the stored value against it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table keys its rows on a single TEXT primary key, and IF NOT EXISTS keeps a rerun
        // from failing on a table that is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`config_key` TEXT NOT NULL, `config_value` TEXT NOT NULL, `config_type` TEXT NOT NULL, PRIMARY KEY(`config_key`))");
        // Every identifier is back-quoted, which matters here because `group` is an SQL keyword;
        // the nullable columns (artwork_creator, artwork_url, animation_creator, animation_url,
        // preview_url, hash, hash_lq) are exactly those given notNull false in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`codename` TEXT NOT NULL, `name` TEXT NOT NULL, `group` TEXT NOT NULL, `group_name` TEXT NOT NULL, `keywords` TEXT NOT NULL, `artwork_creator` TEXT, `artwork_url` TEXT, `animation_creator` TEXT, `animation_url` TEXT, `downloads` INTEGER NOT NULL, `added_on` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, `center_recommended` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `preview_url` TEXT, `hash` TEXT, `hash_lq` TEXT, PRIMARY KEY(`codename`))");
        // Keyed on the same codename text as themes, but no foreign key ties the two, so a row
        // here can exist without a matching theme.
        db.execSQL("CREATE TABLE IF NOT EXISTS `themes_config` (`codename` TEXT NOT NULL, `enable_high_quality` INTEGER NOT NULL, `enable_scrolling` INTEGER NOT NULL, `enable_gyroscope` INTEGER NOT NULL, `position_x` INTEGER NOT NULL, `position_y` INTEGER NOT NULL, `zoom` REAL NOT NULL, `rotation` INTEGER NOT NULL, `scroll_coverage` REAL NOT NULL, `filter` TEXT NOT NULL, `filter_opacity` INTEGER NOT NULL, `filter_intensity` INTEGER NOT NULL, `stretch` REAL NOT NULL, `flip` INTEGER NOT NULL, PRIMARY KEY(`codename`))");
        // filename is the only nullable column, which matches the false notNull flag it gets
        // during validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bgm_config` (`codename` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `filename` TEXT, PRIMARY KEY(`codename`))");
        // type_config, type_data and themes may be NULL; name, type and the INTEGER is_random may
        // not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme_shuffle_config` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `type_config` TEXT, `type_data` TEXT, `is_random` INTEGER NOT NULL, `themes` TEXT, PRIMARY KEY(`name`))");
        // room_master_table stores the schema identity string; INSERT OR REPLACE overwrites the
        // row with that id instead of adding a second row when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12a8916274579ccc2ed2f0ce2d183a80')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets each drop succeed even on a file where that table never existed.
        db.execSQL("DROP TABLE IF EXISTS `app_config`");
        db.execSQL("DROP TABLE IF EXISTS `themes`");
        db.execSQL("DROP TABLE IF EXISTS `themes_config`");
        db.execSQL("DROP TABLE IF EXISTS `bgm_config`");
        db.execSQL("DROP TABLE IF EXISTS `theme_shuffle_config`");
        // mCallbacks can be null, so it is checked before iterating; each callback is notified
        // only after all five tables have been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards creation to every registered callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before the user callbacks run,
        // so a callback that queries or observes tables works against a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers from the file before any migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Tables are checked in the order app_config, themes, themes_config, bgm_config,
      // theme_shuffle_config, and the method returns at the first mismatch, so the message names
      // only one table even when several differ; ValidationResult(true, null) comes back only when
      // all five match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table is checked the same way: build the expected TableInfo from hard-coded
        // columns, read the actual layout with TableInfo.read, and compare them with equals. In
        // each Column the third argument is notNull and the fourth is the primary-key position, 1
        // for the key column and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsAppConfig.put("config_key", new TableInfo.Column("config_key", "TEXT", true, 1, null, 1));
        _columnsAppConfig.put("config_value", new TableInfo.Column("config_value", "TEXT", true, 0, null, 1));
        _columnsAppConfig.put("config_type", new TableInfo.Column("config_type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("app_config", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(db, "app_config");
        // Example: if the file's config_value column allowed NULL, the notNull flag read from disk
        // would differ, equals would fail, and the message would show both the Expected and Found
        // layouts.
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config(com.alvenor.livewallpaper.persistence.entities.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // Capacity 21 matches the 21 columns listed below and in the CREATE statement for themes;
        // a column added in one place but not the other makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(21);
        _columnsThemes.put("codename", new TableInfo.Column("codename", "TEXT", true, 1, null, 1));
        _columnsThemes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsThemes.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, 1));
        _columnsThemes.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, 1));
        _columnsThemes.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, 1));
        _columnsThemes.put("artwork_creator", new TableInfo.Column("artwork_creator", "TEXT", false, 0, null, 1));
        _columnsThemes.put("artwork_url", new TableInfo.Column("artwork_url", "TEXT", false, 0, null, 1));
        _columnsThemes.put("animation_creator", new TableInfo.Column("animation_creator", "TEXT", false, 0, null, 1));
        _columnsThemes.put("animation_url", new TableInfo.Column("animation_url", "TEXT", false, 0, null, 1));
        _columnsThemes.put("downloads", new TableInfo.Column("downloads", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("added_on", new TableInfo.Column("added_on", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("position_x", new TableInfo.Column("position_x", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("position_y", new TableInfo.Column("position_y", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("zoom", new TableInfo.Column("zoom", "REAL", true, 0, null, 1));
        _columnsThemes.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("center_recommended", new TableInfo.Column("center_recommended", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsThemes.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, 1));
        _columnsThemes.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsThemes.put("hash_lq", new TableInfo.Column("hash_lq", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(db, "themes");
        if (!_infoThemes.equals(_existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "themes(com.alvenor.livewallpaper.persistence.entities.Theme).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // Uses the same codename key as themes and repeats position_x, position_y, zoom and
        // rotation with the same types.
        final HashMap<String, TableInfo.Column> _columnsThemesConfig = new HashMap<String, TableInfo.Column>(14);
        _columnsThemesConfig.put("codename", new TableInfo.Column("codename", "TEXT", true, 1, null, 1));
        _columnsThemesConfig.put("enable_high_quality", new TableInfo.Column("enable_high_quality", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("enable_scrolling", new TableInfo.Column("enable_scrolling", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("enable_gyroscope", new TableInfo.Column("enable_gyroscope", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("position_x", new TableInfo.Column("position_x", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("position_y", new TableInfo.Column("position_y", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("zoom", new TableInfo.Column("zoom", "REAL", true, 0, null, 1));
        _columnsThemesConfig.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("scroll_coverage", new TableInfo.Column("scroll_coverage", "REAL", true, 0, null, 1));
        _columnsThemesConfig.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, 1));
        _columnsThemesConfig.put("filter_opacity", new TableInfo.Column("filter_opacity", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("filter_intensity", new TableInfo.Column("filter_intensity", "INTEGER", true, 0, null, 1));
        _columnsThemesConfig.put("stretch", new TableInfo.Column("stretch", "REAL", true, 0, null, 1));
        _columnsThemesConfig.put("flip", new TableInfo.Column("flip", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemesConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemesConfig = new TableInfo("themes_config", _columnsThemesConfig, _foreignKeysThemesConfig, _indicesThemesConfig);
        final TableInfo _existingThemesConfig = TableInfo.read(db, "themes_config");
        if (!_infoThemesConfig.equals(_existingThemesConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "themes_config(com.alvenor.livewallpaper.persistence.entities.ThemeConfig).\n"
                  + " Expected:\n" + _infoThemesConfig + "\n"
                  + " Found:\n" + _existingThemesConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsBgmConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsBgmConfig.put("codename", new TableInfo.Column("codename", "TEXT", true, 1, null, 1));
        _columnsBgmConfig.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsBgmConfig.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBgmConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBgmConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBgmConfig = new TableInfo("bgm_config", _columnsBgmConfig, _foreignKeysBgmConfig, _indicesBgmConfig);
        final TableInfo _existingBgmConfig = TableInfo.read(db, "bgm_config");
        if (!_infoBgmConfig.equals(_existingBgmConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "bgm_config(com.alvenor.livewallpaper.persistence.entities.BGMConfig).\n"
                  + " Expected:\n" + _infoBgmConfig + "\n"
                  + " Found:\n" + _existingBgmConfig);
        }
        // Six columns; name is the key, and only name, type and is_random are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsThemeShuffleConfig = new HashMap<String, TableInfo.Column>(6);
        _columnsThemeShuffleConfig.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsThemeShuffleConfig.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsThemeShuffleConfig.put("type_config", new TableInfo.Column("type_config", "TEXT", false, 0, null, 1));
        _columnsThemeShuffleConfig.put("type_data", new TableInfo.Column("type_data", "TEXT", false, 0, null, 1));
        _columnsThemeShuffleConfig.put("is_random", new TableInfo.Column("is_random", "INTEGER", true, 0, null, 1));
        _columnsThemeShuffleConfig.put("themes", new TableInfo.Column("themes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeShuffleConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeShuffleConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeShuffleConfig = new TableInfo("theme_shuffle_config", _columnsThemeShuffleConfig, _foreignKeysThemeShuffleConfig, _indicesThemeShuffleConfig);
        final TableInfo _existingThemeShuffleConfig = TableInfo.read(db, "theme_shuffle_config");
        if (!_infoThemeShuffleConfig.equals(_existingThemeShuffleConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "theme_shuffle_config(com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig).\n"
                  + " Expected:\n" + _infoThemeShuffleConfig + "\n"
                  + " Found:\n" + _existingThemeShuffleConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty: no work follows a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "12a8916274579ccc2ed2f0ce2d183a80", "95d319e621abb6eb135c69aceba55758");
    // The helper gets the configured context, the file name and the RoomOpenHelper above as its
    // callback, so SQLite create, upgrade and open events are routed through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Which SQLite implementation backs the helper is decided by the factory held in the
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty and invalidation covers only the
    // five named tables; a new table must be added to this list before observers are told about
    // changes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_config","themes","themes_config","bgm_config","theme_shuffle_config");
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is blocking work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs commit together or not at all: if one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the batch back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_config`");
      _db.execSQL("DELETE FROM `themes`");
      _db.execSQL("DELETE FROM `themes_config`");
      _db.execSQL("DELETE FROM `bgm_config`");
      _db.execSQL("DELETE FROM `theme_shuffle_config`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint runs after the transaction ends and moves WAL pages into the main file; its
      // cursor is closed at once because only the side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO interface, the converter classes that its implementation declares it
    // needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeDao.class, ThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeConfigDao.class, ThemeConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BGMConfigDao.class, BGMConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeShuffleConfigDao.class, ThemeShuffleConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations; the spec map is ignored and an empty list is returned, so any
    // version change has to be handled through the configuration rather than here.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public AppConfigDao appConfigDao() {
    // Double-checked locking: once the DAO exists, the unlocked read is the fast path. Inside the
    // lock the field is checked again, so two threads racing on first use still build only one
    // AppConfigDao_Impl.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      // Locks on the database object itself, which all five getters share, so first use of
      // different DAOs is briefly serialised.
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  @Override
  public ThemeDao themeDao() {
    // Same double-checked pattern as appConfigDao, building one ThemeDao_Impl bound to this
    // database.
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }

  @Override
  public ThemeConfigDao themeConfigDao() {
    // Same double-checked pattern, building one ThemeConfigDao_Impl on first use.
    if (_themeConfigDao != null) {
      return _themeConfigDao;
    } else {
      synchronized(this) {
        if(_themeConfigDao == null) {
          _themeConfigDao = new ThemeConfigDao_Impl(this);
        }
        return _themeConfigDao;
      }
    }
  }

  @Override
  public BGMConfigDao bgmConfigDao() {
    // Same double-checked pattern, building one BGMConfigDao_Impl on first use.
    if (_bGMConfigDao != null) {
      return _bGMConfigDao;
    } else {
      synchronized(this) {
        if(_bGMConfigDao == null) {
          _bGMConfigDao = new BGMConfigDao_Impl(this);
        }
        return _bGMConfigDao;
      }
    }
  }

  @Override
  public ThemeShuffleConfigDao themeShuffleConfigDao() {
    // Same double-checked pattern, building one ThemeShuffleConfigDao_Impl on first use.
    if (_themeShuffleConfigDao != null) {
      return _themeShuffleConfigDao;
    } else {
      synchronized(this) {
        if(_themeShuffleConfigDao == null) {
          _themeShuffleConfigDao = new ThemeShuffleConfigDao_Impl(this);
        }
        return _themeShuffleConfigDao;
      }
    }
  }
}
