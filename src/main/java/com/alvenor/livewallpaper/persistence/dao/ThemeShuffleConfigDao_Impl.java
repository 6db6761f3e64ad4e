/*
 * Stores and reads theme shuffle configurations in the theme_shuffle_config table. The constructor
 * prepares three reusable statements on the shared RoomDatabase: an insert-or-replace bound from
 * all six entity fields, a delete keyed on name bound from an entity, and a delete keyed on a bare
 * name string. Writes run their statement inside a transaction opened and closed on that database.
 * The two reads run a SELECT and rebuild each row column by column into a ThemeShuffleConfig,
 * turning the integer is_random back into a boolean. Each of the five data methods first asserts
 * that it is not running inside a suspending transaction.
 */
package com.alvenor.livewallpaper.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alvenor.livewallpaper.persistence.entities.ThemeShuffleConfig;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThemeShuffleConfigDao_Impl implements ThemeShuffleConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeShuffleConfig> __insertionAdapterOfThemeShuffleConfig;

  private final EntityDeletionOrUpdateAdapter<ThemeShuffleConfig> __deletionAdapterOfThemeShuffleConfig;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ThemeShuffleConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeShuffleConfig = new EntityInsertionAdapter<ThemeShuffleConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary-key constraint is
        // overwritten rather than making the insert fail.
        return "INSERT OR REPLACE INTO `theme_shuffle_config` (`name`,`type`,`type_config`,`type_data`,`is_random`,`themes`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeShuffleConfig value) {
        // Placeholders are 1-based and follow the column list above; a missing string binds SQL
        // NULL because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTypeConfig() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeConfig());
        }
        if (value.getTypeData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeData());
        }
        final int _tmp;
        // SQLite has no boolean type, so isRandom is stored as 1 for true and 0 for false, and the
        // readers below map any non-zero value back to true.
        _tmp = value.isRandom() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getThemes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThemes());
        }
      }
    };
    // The match is on name alone, so every other field of the passed entity is ignored and an
    // entity whose name matches no row deletes nothing.
    this.__deletionAdapterOfThemeShuffleConfig = new EntityDeletionOrUpdateAdapter<ThemeShuffleConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `theme_shuffle_config` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeShuffleConfig value) {
        // A null name binds NULL, and since name = NULL is never true in SQL, such a delete
        // removes no rows.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
    // Takes a bare name so callers can delete without building an entity; it is acquired and
    // released around each use so the compiled statement can be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme_shuffle_config WHERE name = ?";
        return _query;
      }
    };
  }

  /**
   * Every column maps straight onto a String or boolean field, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertThemeShuffle(final ThemeShuffleConfig config) {
    // setTransactionSuccessful is reached only if insert returns normally; if it throws,
    // endTransaction in finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThemeShuffleConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ThemeShuffleConfig item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's name into the delete statement and executes it.
      __deletionAdapterOfThemeShuffleConfig.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String name) {
    __db.assertNotSuspendingTransaction();
    // The name is bound before the transaction opens, and release in finally returns the statement
    // for reuse even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so a name that matches nothing completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ThemeShuffleConfig> getAll() {
    // Rows come back sorted by name; an empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM theme_shuffle_config ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Both the cursor and the pooled query object are freed in finally, even if a column lookup
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, and getColumnIndexOrThrow
      // fails at once if any of the six columns is absent.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "type_config");
      final int _cursorIndexOfTypeData = CursorUtil.getColumnIndexOrThrow(_cursor, "type_data");
      final int _cursorIndexOfIsRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_random");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      // Sized from the row count so the list does not need to grow while it fills.
      final List<ThemeShuffleConfig> _result = new ArrayList<ThemeShuffleConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThemeShuffleConfig _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTypeConfig;
        if (_cursor.isNull(_cursorIndexOfTypeConfig)) {
          _tmpTypeConfig = null;
        } else {
          _tmpTypeConfig = _cursor.getString(_cursorIndexOfTypeConfig);
        }
        final String _tmpTypeData;
        if (_cursor.isNull(_cursorIndexOfTypeData)) {
          _tmpTypeData = null;
        } else {
          _tmpTypeData = _cursor.getString(_cursorIndexOfTypeData);
        }
        final boolean _tmpIsRandom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRandom);
        // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
        _tmpIsRandom = _tmp != 0;
        final String _tmpThemes;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmpThemes = null;
        } else {
          _tmpThemes = _cursor.getString(_cursorIndexOfThemes);
        }
        // Constructor arguments follow the same order as the table columns: name, type,
        // type_config, type_data, is_random, themes.
        _item = new ThemeShuffleConfig(_tmpName,_tmpType,_tmpTypeConfig,_tmpTypeData,_tmpIsRandom,_tmpThemes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ThemeShuffleConfig getThemeShuffle(final String name) {
    final String _sql = "SELECT * FROM theme_shuffle_config WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      // A null name binds NULL, which matches no row, so the method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "type_config");
      final int _cursorIndexOfTypeData = CursorUtil.getColumnIndexOrThrow(_cursor, "type_data");
      final int _cursorIndexOfIsRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_random");
      final int _cursorIndexOfThemes = CursorUtil.getColumnIndexOrThrow(_cursor, "themes");
      final ThemeShuffleConfig _result;
      // Only the first row is read; when nothing matches, the method returns null rather than
      // throwing, so callers must handle a missing config.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTypeConfig;
        if (_cursor.isNull(_cursorIndexOfTypeConfig)) {
          _tmpTypeConfig = null;
        } else {
          _tmpTypeConfig = _cursor.getString(_cursorIndexOfTypeConfig);
        }
        final String _tmpTypeData;
        if (_cursor.isNull(_cursorIndexOfTypeData)) {
          _tmpTypeData = null;
        } else {
          _tmpTypeData = _cursor.getString(_cursorIndexOfTypeData);
        }
        final boolean _tmpIsRandom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRandom);
        _tmpIsRandom = _tmp != 0;
        final String _tmpThemes;
        if (_cursor.isNull(_cursorIndexOfThemes)) {
          _tmpThemes = null;
        } else {
          _tmpThemes = _cursor.getString(_cursorIndexOfThemes);
        }
        _result = new ThemeShuffleConfig(_tmpName,_tmpType,_tmpTypeConfig,_tmpTypeData,_tmpIsRandom,_tmpThemes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
