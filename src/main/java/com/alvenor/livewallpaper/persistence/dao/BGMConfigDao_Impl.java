/*
 * Stores background-music settings in the bgm_config table on a Room database, one row per
 * codename with an enabled flag and a file name. Whole-row inserts and deletes go through adapters
 * built once in the constructor. The two single-column updates instead reuse shared compiled
 * statements, which each call acquires and must release. Booleans travel as integers: true is
 * written as 1 and false as 0, and any nonzero value read back counts as true. Reads come in a
 * single-codename form and a list form, which sizes its IN clause to the list at call time.
 */
package com.alvenor.livewallpaper.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alvenor.livewallpaper.persistence.entities.BGMConfig;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BGMConfigDao_Impl implements BGMConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BGMConfig> __insertionAdapterOfBGMConfig;

  private final EntityDeletionOrUpdateAdapter<BGMConfig> __deletionAdapterOfBGMConfig;

  // Compiled once and reused: acquire hands out the cached statement and release gives it back.
  // Each acquire is therefore paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEnabledValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileName;

  public BGMConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBGMConfig = new EntityInsertionAdapter<BGMConfig>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, BGMConfig entity) {
        if (entity.getCodeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCodeName());
        }
        final int _tmp;
        // SQLite has no boolean column type, so the flag is bound as 1 or 0.
        _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique key. Inserting a codename that
        // already exists therefore replaces its enabled flag and file name together.
        return "INSERT OR REPLACE INTO `bgm_config` (`codename`,`enabled`,`filename`) VALUES (?,?,?)";
      }
    };
    this.__deletionAdapterOfBGMConfig = new EntityDeletionOrUpdateAdapter<BGMConfig>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, BGMConfig entity) {
        // Deletion matches on codename only; a null codename compares as NULL and deletes nothing.
        if (entity.getCodeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCodeName());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `bgm_config` WHERE `codename` = ?";
      }
    };
    this.__preparedStmtOfUpdateEnabledValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE bgm_config SET enabled = ? WHERE codename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE bgm_config SET filename = ? WHERE codename = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, because the columns map directly to String, boolean-as-integer
  // and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBGMConfig(final BGMConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction. An exception skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      __insertionAdapterOfBGMConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BGMConfig bgmConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBGMConfig.handle(bgmConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateEnabledValue(final String codeName, final boolean enabled) {
    // Delegates to the interface's DefaultImpls helper and passes this DAO, so that helper's logic
    // runs against the queries and writes defined here.
    BGMConfigDao.DefaultImpls.insertOrUpdateEnabledValue(this, codeName, enabled);
  }

  @Override
  public void updateEnabledValue(final String codeName, final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    // Indices follow the query text, not the method signature. enabled binds to 1 and codename to
    // 2, although codename is the first parameter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabledValue.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (codeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, codeName);
    }
    __db.beginTransaction();
    try {
      // An unknown or null codename updates zero rows without error. The row count is discarded,
      // so callers cannot tell that nothing changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next caller instead of staying marked in use.
      __preparedStmtOfUpdateEnabledValue.release(_stmt);
    }
  }

  @Override
  public void updateFileName(final String codeName, final String fileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileName.acquire();
    int _argIndex = 1;
    // A null file name is stored as SQL NULL, and getBGMConfig later reads it back as null.
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (codeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, codeName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileName.release(_stmt);
    }
  }

  @Override
  public BGMConfig getBGMConfig(final String codeName) {
    // No LIMIT here. If several rows matched, moveToFirst below would map only the first of them.
    final String _sql = "SELECT * FROM bgm_config WHERE codename = ?";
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
      final int _cursorIndexOfCodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final BGMConfig _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCodeName;
        if (_cursor.isNull(_cursorIndexOfCodeName)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // Any nonzero stored value maps to true, so 1 or 2 both read as enabled and only 0 reads
        // as disabled.
        _tmpEnabled = _tmp != 0;
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result = new BGMConfig(_tmpCodeName,_tmpEnabled,_tmpFileName);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BGMConfig> getBGMConfig(final List<String> codeName) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM bgm_config WHERE codename IN (");
    // A null list throws NullPointerException here, before any statement is taken from the pool.
    final int _inputSize = codeName.size();
    // Placeholders are sized to the input list. For ["a", "b", "c"] the text becomes ... IN
    // (?,?,?), the statement is acquired with 3 arguments, and the loop binds the names in list
    // order to indices 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codeName) {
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
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // With no ORDER BY, rows come back in whatever order SQLite yields them, not in input order.
      // Codenames absent from the table are simply missing from the result.
      final List<BGMConfig> _result = new ArrayList<BGMConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BGMConfig _item_1;
        final String _tmpCodeName;
        if (_cursor.isNull(_cursorIndexOfCodeName)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _cursor.getString(_cursorIndexOfCodeName);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1 = new BGMConfig(_tmpCodeName,_tmpEnabled,_tmpFileName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
