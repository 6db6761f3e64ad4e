/*
 * Persists per-theme display settings in the themes_config table on a Room database, keyed by
 * codename. Whole ThemeConfig rows go in and come out through adapters built in the constructor.
 * Two updates rewrite columns of an existing row through shared compiled statements. One sets
 * every setting except high quality, and the other touches only the high-quality flag. Booleans
 * are stored as 1 or 0 and read back as true for any nonzero value. Each write runs in its own
 * transaction, and each read maps cursor columns by name into a new ThemeConfig.
 */
package com.alvenor.livewallpaper.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alvenor.livewallpaper.persistence.entities.ThemeConfig;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeConfigDao_Impl implements ThemeConfigDao {
  // Shared by all methods as the source of transactions, pooled queries and compiled statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeConfig> __insertionAdapterOfThemeConfig;

  private final EntityDeletionOrUpdateAdapter<ThemeConfig> __deletionAdapterOfThemeConfig;

  // Statement for the twelve-column update, acquired per call in updateConfig and released in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConfig;

  // Separate statement for the high-quality flag, which updateConfig never touches.
  private final SharedSQLiteStatement __preparedStmtOfSetHqEnabled;

  public ThemeConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeConfig = new EntityInsertionAdapter<ThemeConfig>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ThemeConfig entity) {
        // Bind positions 1 to 14 must follow the column list in createQuery exactly. Adding or
        // reordering a column means changing both in step.
        if (entity.getCodeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCodeName());
        }
        final int _tmp;
        // enable_high_quality, enable_scrolling, enable_gyroscope and flip are stored as 1 for
        // true and 0 for false.
        _tmp = entity.getEnableHq() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getEnableScrolling() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getEnableGyroscope() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        // position_x, position_y, rotation, filter_opacity and filter_intensity are bound as
        // integers; zoom, scroll_coverage and stretch as doubles.
        statement.bindLong(5, entity.getPositionX());
        statement.bindLong(6, entity.getPositionY());
        statement.bindDouble(7, entity.getZoom());
        statement.bindLong(8, entity.getRotation());
        statement.bindDouble(9, entity.getScrollCoverage());
        // filter is the only nullable field in this binding besides codename; null becomes SQL
        // NULL.
        if (entity.getFilter() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilter());
        }
        statement.bindLong(11, entity.getFilterOpacity());
        statement.bindLong(12, entity.getFilterIntensity());
        statement.bindDouble(13, entity.getStretch());
        final int _tmp_3;
        _tmp_3 = entity.getFlip() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
      }

      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a unique key into a full overwrite. Inserting a config for
        // an existing codename replaces all fourteen columns, including the high-quality flag.
        return "INSERT OR REPLACE INTO `themes_config` (`codename`,`enable_high_quality`,`enable_scrolling`,`enable_gyroscope`,`position_x`,`position_y`,`zoom`,`rotation`,`scroll_coverage`,`filter`,`filter_opacity`,`filter_intensity`,`stretch`,`flip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfThemeConfig = new EntityDeletionOrUpdateAdapter<ThemeConfig>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ThemeConfig entity) {
        // Deletion matches on codename alone, so the other thirteen fields of the passed entity
        // play no part.
        if (entity.getCodeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCodeName());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `themes_config` WHERE `codename` = ?";
      }
    };
    this.__preparedStmtOfUpdateConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Twelve columns are set, and codename in the WHERE clause is the thirteenth placeholder.
        // The line breaks and indentation inside the text are only whitespace to SQLite.
        final String _query = "UPDATE themes_config SET \n                    enable_scrolling = ?,\n                    enable_gyroscope = ?,\n                    position_x = ?,\n                    position_y = ?,\n                    zoom = ?,\n                    rotation = ?,\n                    scroll_coverage = ?,\n                    filter = ?,\n                    filter_opacity = ?,\n                    filter_intensity = ?,\n                    stretch = ?,\n                    flip = ?\n                    WHERE codename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetHqEnabled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE themes_config SET \n                    enable_high_quality = ?\n                    WHERE codename = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, since every column maps to a string, an integer or a double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertThemeConfig(final ThemeConfig themeConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs in its own transaction and is rolled back by endTransaction if binding or
      // execution throws.
      __insertionAdapterOfThemeConfig.insert(themeConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ThemeConfig themeConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded.
      __deletionAdapterOfThemeConfig.handle(themeConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConfig(final String codeName, final boolean enableScrolling,
      final boolean enableGyroscope, final double positionX, final double positionY,
      final double zoom, final int rotation, final double scrollCoverage, final String filter,
      final int filterOpacity, final int filterIntensity, final double stretch,
      final boolean flip) {
    // Binding follows the SET list, not the parameter list. codeName is the first argument but
    // binds last, at index 13.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfig.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enableScrolling ? 1 : 0;
    // Each boolean argument is converted to 1 or 0 before binding, matching what the insert
    // writes.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = enableGyroscope ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, positionX);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, positionY);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, zoom);
    _argIndex = 6;
    // rotation is an int and is bound as a long integer.
    _stmt.bindLong(_argIndex, rotation);
    _argIndex = 7;
    _stmt.bindDouble(_argIndex, scrollCoverage);
    _argIndex = 8;
    // A null filter clears the stored filter to SQL NULL rather than keeping the old value.
    if (filter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filter);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, filterOpacity);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, filterIntensity);
    _argIndex = 11;
    _stmt.bindDouble(_argIndex, stretch);
    _argIndex = 12;
    final int _tmp_2;
    _tmp_2 = flip ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 13;
    if (codeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, codeName);
    }
    // This is an update, not an upsert. An unknown or null codename changes no row, so the row
    // must already exist, for example through insertThemeConfig, for these settings to stick.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the shared statement is returned even when
      // the update throws.
      __preparedStmtOfUpdateConfig.release(_stmt);
    }
  }

  @Override
  public void setHqEnabled(final String codeName, final boolean enableHq) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetHqEnabled.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enableHq ? 1 : 0;
    // enableHq binds first and codeName second, matching the SET and WHERE placeholders in that
    // order.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (codeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, codeName);
    }
    __db.beginTransaction();
    try {
      // Only enable_high_quality changes; the other thirteen columns keep their stored values.
      // Zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetHqEnabled.release(_stmt);
    }
  }

  @Override
  public ThemeConfig getThemeConfig(final String codeName) {
    // No LIMIT here. If several rows matched, moveToFirst below would map only the first of them.
    final String _sql = "SELECT * FROM themes_config WHERE codename = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (codeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All fourteen column indices are resolved by name up front. A result lacking any of them
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
      final int _cursorIndexOfEnableHq = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_high_quality");
      final int _cursorIndexOfEnableScrolling = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_scrolling");
      final int _cursorIndexOfEnableGyroscope = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gyroscope");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfScrollCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll_coverage");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfFilterOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_opacity");
      final int _cursorIndexOfFilterIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_intensity");
      final int _cursorIndexOfStretch = CursorUtil.getColumnIndexOrThrow(_cursor, "stretch");
      final int _cursorIndexOfFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "flip");
      final ThemeConfig _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCodeName;
        if (_cursor.isNull(_cursorIndexOfCodeName)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
        }
        final boolean _tmpEnableHq;
        final int _tmp;
        // Each flag is read as an int, and any nonzero value becomes true, mirroring the 1 or 0
        // written on insert.
        _tmp = _cursor.getInt(_cursorIndexOfEnableHq);
        _tmpEnableHq = _tmp != 0;
        final boolean _tmpEnableScrolling;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableScrolling);
        _tmpEnableScrolling = _tmp_1 != 0;
        final boolean _tmpEnableGyroscope;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableGyroscope);
        _tmpEnableGyroscope = _tmp_2 != 0;
        final int _tmpPositionX;
        // The integer columns are read with getInt, and zoom, scroll_coverage and stretch with
        // getDouble, matching the bind types used by the insert.
        _tmpPositionX = _cursor.getInt(_cursorIndexOfPositionX);
        final int _tmpPositionY;
        _tmpPositionY = _cursor.getInt(_cursorIndexOfPositionY);
        final double _tmpZoom;
        _tmpZoom = _cursor.getDouble(_cursorIndexOfZoom);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final double _tmpScrollCoverage;
        _tmpScrollCoverage = _cursor.getDouble(_cursorIndexOfScrollCoverage);
        final String _tmpFilter;
        // filter is the only field after codename that is checked for NULL before reading.
        if (_cursor.isNull(_cursorIndexOfFilter)) {
          _tmpFilter = null;
        } else {
          _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
        }
        final int _tmpFilterOpacity;
        _tmpFilterOpacity = _cursor.getInt(_cursorIndexOfFilterOpacity);
        final int _tmpFilterIntensity;
        _tmpFilterIntensity = _cursor.getInt(_cursorIndexOfFilterIntensity);
        final double _tmpStretch;
        _tmpStretch = _cursor.getDouble(_cursorIndexOfStretch);
        final boolean _tmpFlip;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFlip);
        _tmpFlip = _tmp_3 != 0;
        // Values are passed to the constructor in the same fourteen-column order used by the
        // insert binding.
        _result = new ThemeConfig(_tmpCodeName,_tmpEnableHq,_tmpEnableScrolling,_tmpEnableGyroscope,_tmpPositionX,_tmpPositionY,_tmpZoom,_tmpRotation,_tmpScrollCoverage,_tmpFilter,_tmpFilterOpacity,_tmpFilterIntensity,_tmpStretch,_tmpFlip);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ThemeConfig> getThemesConfig(final List<String> codeNames) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM themes_config WHERE codename IN (");
    // A null list throws NullPointerException here, before any statement is acquired.
    final int _inputSize = codeNames.size();
    // Placeholders are sized to the input. For ["night", "day"] the text becomes ... IN (?,?), the
    // statement is acquired with 2 arguments, and the loop binds the names at indices 1 and 2 in
    // list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codeNames) {
      // A null entry binds NULL, which matches no row under SQL comparison rules.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
      final int _cursorIndexOfEnableHq = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_high_quality");
      final int _cursorIndexOfEnableScrolling = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_scrolling");
      final int _cursorIndexOfEnableGyroscope = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_gyroscope");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfScrollCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll_coverage");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfFilterOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_opacity");
      final int _cursorIndexOfFilterIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_intensity");
      final int _cursorIndexOfStretch = CursorUtil.getColumnIndexOrThrow(_cursor, "stretch");
      final int _cursorIndexOfFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "flip");
      // A codename listed twice still yields its row once, since IN only tests membership. Without
      // ORDER BY, rows arrive in whatever order SQLite returns them, and names with no row are
      // simply absent.
      final List<ThemeConfig> _result = new ArrayList<ThemeConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThemeConfig _item_1;
        final String _tmpCodeName;
        if (_cursor.isNull(_cursorIndexOfCodeName)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
        }
        final boolean _tmpEnableHq;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableHq);
        // Boolean columns use the same nonzero-is-true rule as getThemeConfig, so 1 or 2 both read
        // as true.
        _tmpEnableHq = _tmp != 0;
        final boolean _tmpEnableScrolling;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableScrolling);
        _tmpEnableScrolling = _tmp_1 != 0;
        final boolean _tmpEnableGyroscope;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableGyroscope);
        _tmpEnableGyroscope = _tmp_2 != 0;
        final int _tmpPositionX;
        _tmpPositionX = _cursor.getInt(_cursorIndexOfPositionX);
        final int _tmpPositionY;
        _tmpPositionY = _cursor.getInt(_cursorIndexOfPositionY);
        final double _tmpZoom;
        _tmpZoom = _cursor.getDouble(_cursorIndexOfZoom);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final double _tmpScrollCoverage;
        _tmpScrollCoverage = _cursor.getDouble(_cursorIndexOfScrollCoverage);
        final String _tmpFilter;
        if (_cursor.isNull(_cursorIndexOfFilter)) {
          _tmpFilter = null;
        } else {
          _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
        }
        final int _tmpFilterOpacity;
        _tmpFilterOpacity = _cursor.getInt(_cursorIndexOfFilterOpacity);
        final int _tmpFilterIntensity;
        _tmpFilterIntensity = _cursor.getInt(_cursorIndexOfFilterIntensity);
        final double _tmpStretch;
        _tmpStretch = _cursor.getDouble(_cursorIndexOfStretch);
        final boolean _tmpFlip;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFlip);
        _tmpFlip = _tmp_3 != 0;
        // Each row becomes a new ThemeConfig built from the same fourteen values, in the same
        // order, as the single-row read.
        _item_1 = new ThemeConfig(_tmpCodeName,_tmpEnableHq,_tmpEnableScrolling,_tmpEnableGyroscope,_tmpPositionX,_tmpPositionY,_tmpZoom,_tmpRotation,_tmpScrollCoverage,_tmpFilter,_tmpFilterOpacity,_tmpFilterIntensity,_tmpStretch,_tmpFlip);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the pooled statement after closing the cursor returns it for reuse by later
      // queries, even when mapping threw.
      _statement.release();
    }
  }
}
