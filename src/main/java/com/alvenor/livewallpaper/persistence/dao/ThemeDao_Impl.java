/*
 * Persists and reads Theme records in a Room database table named themes, and implements ThemeDao.
 * Writes go through three reusable statements built in the constructor. Each write opens its own
 * transaction, marks it successful only after the statement runs, and ends it in a finally block.
 * The four reads acquire a pooled RoomSQLiteQuery, bind their arguments, and run it through
 * DBUtil.query. They look up the 21 columns by name, copy each row field by field into the Theme
 * constructor, and then close the cursor and release the query. Every DAO method first calls
 * assertNotSuspendingTransaction on the shared database.
 */
package com.alvenor.livewallpaper.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alvenor.livewallpaper.persistence.entities.Theme;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps Theme objects to and from the themes table through one RoomDatabase. The insert binds
 * fields by position, while the reads look columns up by name, so a new Theme column needs
 * matching edits in the INSERT text, in bind, and in all four read loops.
 */
@SuppressWarnings("unchecked")
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * The database that every statement, cursor and transaction here uses; the three statement
   * holders below are built on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement; with OR REPLACE, a row whose key collides with an
   * existing row overwrites it instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<Theme> __insertionAdapterOfTheme;

  /**
   * Holds the statement that removes a single row matched on its codename column.
   */
  private final EntityDeletionOrUpdateAdapter<Theme> __deletionAdapterOfTheme;

  /**
   * Holds the reusable statement that empties the whole table; deleteAll acquires it and gives it
   * back on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only the SQL text and the binding rules are fixed here; no statement runs until one of the DAO
   * methods below is called.
   */
  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // The 21 column names pair with the 21 placeholders by position, so bind must fill index 1
        // with codename, index 2 with name, and so on up to 21 with hash_lq. Reordering this list
        // without also reordering bind would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `themes` (`codename`,`name`,`group`,`group_name`,`keywords`,`artwork_creator`,`artwork_url`,`animation_creator`,`animation_url`,`downloads`,`added_on`,`position_x`,`position_y`,`zoom`,`rotation`,`center_recommended`,`width`,`height`,`preview_url`,`hash`,`hash_lq`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        // bindString does not accept a null value, so each nullable text field is checked first
        // and stored as SQL NULL when it is null.
        if (value.getCodeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodeName());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeywords());
        }
        if (value.getArtworkCreator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArtworkCreator());
        }
        if (value.getArtworkURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArtworkURL());
        }
        if (value.getAnimationCreator() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnimationCreator());
        }
        if (value.getAnimationURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnimationURL());
        }
        // These fields are primitives and can't be null, so they are bound directly; the int
        // values are widened to long by bindLong.
        stmt.bindLong(10, value.getDownloads());
        stmt.bindLong(11, value.getAddedOn());
        stmt.bindLong(12, value.getPositionX());
        stmt.bindLong(13, value.getPositionY());
        // Zoom is the one floating-point field and is stored through bindDouble; the reads take it
        // back with getDouble.
        stmt.bindDouble(14, value.getZoom());
        stmt.bindLong(15, value.getRotation());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads turn any
        // nonzero value back into true.
        _tmp = value.getCenterRecommended() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        stmt.bindLong(17, value.getWidth());
        stmt.bindLong(18, value.getHeight());
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPreviewUrl());
        }
        if (value.getHash() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHash());
        }
        if (value.getLqHash() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLqHash());
        }
      }
    };
    // Binds only the codename into the WHERE clause, so the other fields of the passed Theme play
    // no part in which row is deleted. A null codename binds NULL, and because `codename = NULL`
    // is never true in SQL, nothing is removed.
    this.__deletionAdapterOfTheme = new EntityDeletionOrUpdateAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `themes` WHERE `codename` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        if (value.getCodeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodeName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it removes every row in themes.
        final String _query = "DELETE FROM themes";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String, int, double or boolean, which
   * need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final Theme... theme) {
    // All the given themes are written inside one transaction, so a failure on any one of them
    // rolls back the whole batch. An empty varargs array commits a transaction with no changes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheme.insert(theme);
      // Reached only if insert did not throw. Without this mark, endTransaction rolls the work
      // back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Theme theme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the theme's codename and runs the DELETE. A theme whose codename has no
      // matching row changes nothing and does not throw.
      __deletionAdapterOfTheme.handle(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released in the finally
    // block, so the next caller can take the same prepared statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is discarded here; an already
      // empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once this call
      // has finished with it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Theme> getAll() {
    // There is no ORDER BY, so callers get rows in whatever order SQLite returns them and should
    // not rely on a sort.
    final String _sql = "SELECT * FROM themes";
    // The second argument is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and null means no
    // cancellation signal is passed; the cursor stays open until the finally block closes it.
    final Cursor _stmt = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, instead of once per row.
      // getColumnIndexOrThrow throws if a column is missing, for example when the table's schema
      // no longer matches these names.
      final int _stmtIndex0 = CursorUtil.getColumnIndexOrThrow(_stmt, "codename");
      final int _stmtIndex1 = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _stmtIndex2 = CursorUtil.getColumnIndexOrThrow(_stmt, "group");
      final int _stmtIndex3 = CursorUtil.getColumnIndexOrThrow(_stmt, "group_name");
      final int _stmtIndex4 = CursorUtil.getColumnIndexOrThrow(_stmt, "keywords");
      final int _stmtIndex5 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_creator");
      final int _stmtIndex6 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_url");
      final int _stmtIndex7 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_creator");
      final int _stmtIndex8 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_url");
      final int _stmtIndex9 = CursorUtil.getColumnIndexOrThrow(_stmt, "downloads");
      final int _stmtIndex10 = CursorUtil.getColumnIndexOrThrow(_stmt, "added_on");
      final int _stmtIndex11 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_x");
      final int _stmtIndex12 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_y");
      final int _stmtIndex13 = CursorUtil.getColumnIndexOrThrow(_stmt, "zoom");
      final int _stmtIndex14 = CursorUtil.getColumnIndexOrThrow(_stmt, "rotation");
      final int _stmtIndex15 = CursorUtil.getColumnIndexOrThrow(_stmt, "center_recommended");
      final int _stmtIndex16 = CursorUtil.getColumnIndexOrThrow(_stmt, "width");
      final int _stmtIndex17 = CursorUtil.getColumnIndexOrThrow(_stmt, "height");
      final int _stmtIndex18 = CursorUtil.getColumnIndexOrThrow(_stmt, "preview_url");
      final int _stmtIndex19 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash");
      final int _stmtIndex20 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash_lq");
      // The list capacity is taken from the cursor's row count. An empty table gives an empty
      // list, never null.
      final List<Theme> _result = new ArrayList<Theme>(_stmt.getCount());
      // A new cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends once moveToNext returns false.
      while (_stmt.moveToNext()) {
        final Theme _item;
        final String _tmpCodeName;
        // Checking isNull first keeps SQL NULL as a Java null in the Theme instead of handing it
        // to getString.
        if (_stmt.isNull(_stmtIndex0)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _stmt.getString(_stmtIndex0);
        }
        final String _tmpName;
        if (_stmt.isNull(_stmtIndex1)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getString(_stmtIndex1);
        }
        final String _tmpGroup;
        if (_stmt.isNull(_stmtIndex2)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _stmt.getString(_stmtIndex2);
        }
        final String _tmpGroupName;
        if (_stmt.isNull(_stmtIndex3)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getString(_stmtIndex3);
        }
        final String _tmpKeywords;
        if (_stmt.isNull(_stmtIndex4)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _stmt.getString(_stmtIndex4);
        }
        final String _tmpArtworkCreator;
        if (_stmt.isNull(_stmtIndex5)) {
          _tmpArtworkCreator = null;
        } else {
          _tmpArtworkCreator = _stmt.getString(_stmtIndex5);
        }
        final String _tmpArtworkURL;
        if (_stmt.isNull(_stmtIndex6)) {
          _tmpArtworkURL = null;
        } else {
          _tmpArtworkURL = _stmt.getString(_stmtIndex6);
        }
        final String _tmpAnimationCreator;
        if (_stmt.isNull(_stmtIndex7)) {
          _tmpAnimationCreator = null;
        } else {
          _tmpAnimationCreator = _stmt.getString(_stmtIndex7);
        }
        final String _tmpAnimationURL;
        if (_stmt.isNull(_stmtIndex8)) {
          _tmpAnimationURL = null;
        } else {
          _tmpAnimationURL = _stmt.getString(_stmtIndex8);
        }
        final int _tmpDownloads;
        _tmpDownloads = _stmt.getInt(_stmtIndex9);
        final int _tmpAddedOn;
        _tmpAddedOn = _stmt.getInt(_stmtIndex10);
        final int _tmpPositionX;
        _tmpPositionX = _stmt.getInt(_stmtIndex11);
        final int _tmpPositionY;
        _tmpPositionY = _stmt.getInt(_stmtIndex12);
        final double _tmpZoom;
        _tmpZoom = _stmt.getDouble(_stmtIndex13);
        final int _tmpRotation;
        _tmpRotation = _stmt.getInt(_stmtIndex14);
        final boolean _tmpCenterRecommended;
        final int _tmp;
        // Reads the 1/0 integer written by bind; comparing with 0 means any nonzero stored value
        // yields true.
        _tmp = _stmt.getInt(_stmtIndex15);
        _tmpCenterRecommended = _tmp != 0;
        final int _tmpWidth;
        _tmpWidth = _stmt.getInt(_stmtIndex16);
        final int _tmpHeight;
        _tmpHeight = _stmt.getInt(_stmtIndex17);
        final String _tmpPreviewUrl;
        if (_stmt.isNull(_stmtIndex18)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _stmt.getString(_stmtIndex18);
        }
        final String _tmpHash;
        if (_stmt.isNull(_stmtIndex19)) {
          _tmpHash = null;
        } else {
          _tmpHash = _stmt.getString(_stmtIndex19);
        }
        final String _tmpLqHash;
        if (_stmt.isNull(_stmtIndex20)) {
          _tmpLqHash = null;
        } else {
          _tmpLqHash = _stmt.getString(_stmtIndex20);
        }
        // The arguments follow the Theme constructor's parameter order, which matches the order of
        // the INSERT column list.
        _item = new Theme(_tmpCodeName,_tmpName,_tmpGroup,_tmpGroupName,_tmpKeywords,_tmpArtworkCreator,_tmpArtworkURL,_tmpAnimationCreator,_tmpAnimationURL,_tmpDownloads,_tmpAddedOn,_tmpPositionX,_tmpPositionY,_tmpZoom,_tmpRotation,_tmpCenterRecommended,_tmpWidth,_tmpHeight,_tmpPreviewUrl,_tmpHash,_tmpLqHash);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to RoomSQLiteQuery's pool, and this
      // runs even if mapping a row throws. After release, the _statement object must not be used
      // again.
      _stmt.close();
      _statement.release();
    }
  }

  @Override
  public List<Theme> getAllByCodeName(final List<String> codeName) {
    // Builds an IN list with one placeholder per requested codename. For example, a list of three
    // names gives "SELECT * FROM themes WHERE codename IN (?,?,?)" with arguments bound at indices
    // 1 to 3. An empty list appends no placeholders and binds no arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM themes WHERE codename IN (");
    final int _inputSize = codeName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the IN list, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1, so the first list element fills the first placeholder.
    int _argIndex = 1;
    for (String _item : codeName) {
      // A null element binds NULL, which matches no row under IN. A name that appears twice in the
      // list still returns its row only once, because IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so the result does not follow the order of the codeName list, and
    // names with no stored row are simply absent.
    final Cursor _stmt = DBUtil.query(__db, _statement, false, null);
    try {
      final int _stmtIndex0 = CursorUtil.getColumnIndexOrThrow(_stmt, "codename");
      final int _stmtIndex1 = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _stmtIndex2 = CursorUtil.getColumnIndexOrThrow(_stmt, "group");
      final int _stmtIndex3 = CursorUtil.getColumnIndexOrThrow(_stmt, "group_name");
      final int _stmtIndex4 = CursorUtil.getColumnIndexOrThrow(_stmt, "keywords");
      final int _stmtIndex5 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_creator");
      final int _stmtIndex6 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_url");
      final int _stmtIndex7 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_creator");
      final int _stmtIndex8 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_url");
      final int _stmtIndex9 = CursorUtil.getColumnIndexOrThrow(_stmt, "downloads");
      final int _stmtIndex10 = CursorUtil.getColumnIndexOrThrow(_stmt, "added_on");
      final int _stmtIndex11 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_x");
      final int _stmtIndex12 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_y");
      final int _stmtIndex13 = CursorUtil.getColumnIndexOrThrow(_stmt, "zoom");
      final int _stmtIndex14 = CursorUtil.getColumnIndexOrThrow(_stmt, "rotation");
      final int _stmtIndex15 = CursorUtil.getColumnIndexOrThrow(_stmt, "center_recommended");
      final int _stmtIndex16 = CursorUtil.getColumnIndexOrThrow(_stmt, "width");
      final int _stmtIndex17 = CursorUtil.getColumnIndexOrThrow(_stmt, "height");
      final int _stmtIndex18 = CursorUtil.getColumnIndexOrThrow(_stmt, "preview_url");
      final int _stmtIndex19 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash");
      final int _stmtIndex20 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash_lq");
      // Each matching row becomes one Theme, built with the same column mapping as getAll.
      final List<Theme> _result = new ArrayList<Theme>(_stmt.getCount());
      while (_stmt.moveToNext()) {
        final Theme _item_1;
        final String _tmpCodeName;
        if (_stmt.isNull(_stmtIndex0)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _stmt.getString(_stmtIndex0);
        }
        final String _tmpName;
        if (_stmt.isNull(_stmtIndex1)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getString(_stmtIndex1);
        }
        final String _tmpGroup;
        if (_stmt.isNull(_stmtIndex2)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _stmt.getString(_stmtIndex2);
        }
        final String _tmpGroupName;
        if (_stmt.isNull(_stmtIndex3)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getString(_stmtIndex3);
        }
        final String _tmpKeywords;
        if (_stmt.isNull(_stmtIndex4)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _stmt.getString(_stmtIndex4);
        }
        final String _tmpArtworkCreator;
        if (_stmt.isNull(_stmtIndex5)) {
          _tmpArtworkCreator = null;
        } else {
          _tmpArtworkCreator = _stmt.getString(_stmtIndex5);
        }
        final String _tmpArtworkURL;
        if (_stmt.isNull(_stmtIndex6)) {
          _tmpArtworkURL = null;
        } else {
          _tmpArtworkURL = _stmt.getString(_stmtIndex6);
        }
        final String _tmpAnimationCreator;
        if (_stmt.isNull(_stmtIndex7)) {
          _tmpAnimationCreator = null;
        } else {
          _tmpAnimationCreator = _stmt.getString(_stmtIndex7);
        }
        final String _tmpAnimationURL;
        if (_stmt.isNull(_stmtIndex8)) {
          _tmpAnimationURL = null;
        } else {
          _tmpAnimationURL = _stmt.getString(_stmtIndex8);
        }
        final int _tmpDownloads;
        _tmpDownloads = _stmt.getInt(_stmtIndex9);
        final int _tmpAddedOn;
        _tmpAddedOn = _stmt.getInt(_stmtIndex10);
        final int _tmpPositionX;
        _tmpPositionX = _stmt.getInt(_stmtIndex11);
        final int _tmpPositionY;
        _tmpPositionY = _stmt.getInt(_stmtIndex12);
        final double _tmpZoom;
        _tmpZoom = _stmt.getDouble(_stmtIndex13);
        final int _tmpRotation;
        _tmpRotation = _stmt.getInt(_stmtIndex14);
        final boolean _tmpCenterRecommended;
        final int _tmp_1;
        _tmp_1 = _stmt.getInt(_stmtIndex15);
        // Any nonzero stored value becomes true, matching how bind writes 1 for true.
        _tmpCenterRecommended = _tmp_1 != 0;
        final int _tmpWidth;
        _tmpWidth = _stmt.getInt(_stmtIndex16);
        final int _tmpHeight;
        _tmpHeight = _stmt.getInt(_stmtIndex17);
        final String _tmpPreviewUrl;
        if (_stmt.isNull(_stmtIndex18)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _stmt.getString(_stmtIndex18);
        }
        final String _tmpHash;
        if (_stmt.isNull(_stmtIndex19)) {
          _tmpHash = null;
        } else {
          _tmpHash = _stmt.getString(_stmtIndex19);
        }
        final String _tmpLqHash;
        if (_stmt.isNull(_stmtIndex20)) {
          _tmpLqHash = null;
        } else {
          _tmpLqHash = _stmt.getString(_stmtIndex20);
        }
        _item_1 = new Theme(_tmpCodeName,_tmpName,_tmpGroup,_tmpGroupName,_tmpKeywords,_tmpArtworkCreator,_tmpArtworkURL,_tmpAnimationCreator,_tmpAnimationURL,_tmpDownloads,_tmpAddedOn,_tmpPositionX,_tmpPositionY,_tmpZoom,_tmpRotation,_tmpCenterRecommended,_tmpWidth,_tmpHeight,_tmpPreviewUrl,_tmpHash,_tmpLqHash);
        _result.add(_item_1);
      }
      // The list is returned empty, not null, when no codename matched.
      return _result;
    } finally {
      _stmt.close();
      _statement.release();
    }
  }

  @Override
  public List<Theme> getAllByGroup(final String group) {
    // The group column name is quoted with backticks because GROUP is an SQL keyword; unquoted,
    // the WHERE clause would not parse.
    final String _sql = "SELECT * FROM themes WHERE `group` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null group binds NULL, and `group` = NULL is never true, so a null argument returns an
    // empty list rather than themes with no group.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor here holds only rows whose group equals the bound value exactly.
    final Cursor _stmt = DBUtil.query(__db, _statement, false, null);
    try {
      final int _stmtIndex0 = CursorUtil.getColumnIndexOrThrow(_stmt, "codename");
      final int _stmtIndex1 = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _stmtIndex2 = CursorUtil.getColumnIndexOrThrow(_stmt, "group");
      final int _stmtIndex3 = CursorUtil.getColumnIndexOrThrow(_stmt, "group_name");
      final int _stmtIndex4 = CursorUtil.getColumnIndexOrThrow(_stmt, "keywords");
      final int _stmtIndex5 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_creator");
      final int _stmtIndex6 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_url");
      final int _stmtIndex7 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_creator");
      final int _stmtIndex8 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_url");
      final int _stmtIndex9 = CursorUtil.getColumnIndexOrThrow(_stmt, "downloads");
      final int _stmtIndex10 = CursorUtil.getColumnIndexOrThrow(_stmt, "added_on");
      final int _stmtIndex11 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_x");
      final int _stmtIndex12 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_y");
      final int _stmtIndex13 = CursorUtil.getColumnIndexOrThrow(_stmt, "zoom");
      final int _stmtIndex14 = CursorUtil.getColumnIndexOrThrow(_stmt, "rotation");
      final int _stmtIndex15 = CursorUtil.getColumnIndexOrThrow(_stmt, "center_recommended");
      final int _stmtIndex16 = CursorUtil.getColumnIndexOrThrow(_stmt, "width");
      final int _stmtIndex17 = CursorUtil.getColumnIndexOrThrow(_stmt, "height");
      final int _stmtIndex18 = CursorUtil.getColumnIndexOrThrow(_stmt, "preview_url");
      final int _stmtIndex19 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash");
      final int _stmtIndex20 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash_lq");
      // Rows are mapped the same way as in getAll; an unknown group yields an empty list.
      final List<Theme> _result = new ArrayList<Theme>(_stmt.getCount());
      while (_stmt.moveToNext()) {
        final Theme _item;
        final String _tmpCodeName;
        if (_stmt.isNull(_stmtIndex0)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _stmt.getString(_stmtIndex0);
        }
        final String _tmpName;
        if (_stmt.isNull(_stmtIndex1)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getString(_stmtIndex1);
        }
        final String _tmpGroup;
        if (_stmt.isNull(_stmtIndex2)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _stmt.getString(_stmtIndex2);
        }
        final String _tmpGroupName;
        if (_stmt.isNull(_stmtIndex3)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getString(_stmtIndex3);
        }
        final String _tmpKeywords;
        if (_stmt.isNull(_stmtIndex4)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _stmt.getString(_stmtIndex4);
        }
        final String _tmpArtworkCreator;
        if (_stmt.isNull(_stmtIndex5)) {
          _tmpArtworkCreator = null;
        } else {
          _tmpArtworkCreator = _stmt.getString(_stmtIndex5);
        }
        final String _tmpArtworkURL;
        if (_stmt.isNull(_stmtIndex6)) {
          _tmpArtworkURL = null;
        } else {
          _tmpArtworkURL = _stmt.getString(_stmtIndex6);
        }
        final String _tmpAnimationCreator;
        if (_stmt.isNull(_stmtIndex7)) {
          _tmpAnimationCreator = null;
        } else {
          _tmpAnimationCreator = _stmt.getString(_stmtIndex7);
        }
        final String _tmpAnimationURL;
        if (_stmt.isNull(_stmtIndex8)) {
          _tmpAnimationURL = null;
        } else {
          _tmpAnimationURL = _stmt.getString(_stmtIndex8);
        }
        final int _tmpDownloads;
        _tmpDownloads = _stmt.getInt(_stmtIndex9);
        final int _tmpAddedOn;
        _tmpAddedOn = _stmt.getInt(_stmtIndex10);
        final int _tmpPositionX;
        _tmpPositionX = _stmt.getInt(_stmtIndex11);
        final int _tmpPositionY;
        _tmpPositionY = _stmt.getInt(_stmtIndex12);
        final double _tmpZoom;
        _tmpZoom = _stmt.getDouble(_stmtIndex13);
        final int _tmpRotation;
        _tmpRotation = _stmt.getInt(_stmtIndex14);
        final boolean _tmpCenterRecommended;
        final int _tmp;
        _tmp = _stmt.getInt(_stmtIndex15);
        // Nonzero stored values read back as true.
        _tmpCenterRecommended = _tmp != 0;
        final int _tmpWidth;
        _tmpWidth = _stmt.getInt(_stmtIndex16);
        final int _tmpHeight;
        _tmpHeight = _stmt.getInt(_stmtIndex17);
        final String _tmpPreviewUrl;
        if (_stmt.isNull(_stmtIndex18)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _stmt.getString(_stmtIndex18);
        }
        final String _tmpHash;
        if (_stmt.isNull(_stmtIndex19)) {
          _tmpHash = null;
        } else {
          _tmpHash = _stmt.getString(_stmtIndex19);
        }
        final String _tmpLqHash;
        if (_stmt.isNull(_stmtIndex20)) {
          _tmpLqHash = null;
        } else {
          _tmpLqHash = _stmt.getString(_stmtIndex20);
        }
        _item = new Theme(_tmpCodeName,_tmpName,_tmpGroup,_tmpGroupName,_tmpKeywords,_tmpArtworkCreator,_tmpArtworkURL,_tmpAnimationCreator,_tmpAnimationURL,_tmpDownloads,_tmpAddedOn,_tmpPositionX,_tmpPositionY,_tmpZoom,_tmpRotation,_tmpCenterRecommended,_tmpWidth,_tmpHeight,_tmpPreviewUrl,_tmpHash,_tmpLqHash);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
      _statement.release();
    }
  }

  @Override
  public Theme getByCodename(final String codeName) {
    // LIMIT 1 stops SQLite after the first match, so at most one row comes back even if codenames
    // were duplicated.
    final String _sql = "SELECT * FROM themes WHERE codename = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null codeName binds NULL, which matches no row, so the method then returns null.
    if (codeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _stmt = DBUtil.query(__db, _statement, false, null);
    try {
      final int _stmtIndex0 = CursorUtil.getColumnIndexOrThrow(_stmt, "codename");
      final int _stmtIndex1 = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _stmtIndex2 = CursorUtil.getColumnIndexOrThrow(_stmt, "group");
      final int _stmtIndex3 = CursorUtil.getColumnIndexOrThrow(_stmt, "group_name");
      final int _stmtIndex4 = CursorUtil.getColumnIndexOrThrow(_stmt, "keywords");
      final int _stmtIndex5 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_creator");
      final int _stmtIndex6 = CursorUtil.getColumnIndexOrThrow(_stmt, "artwork_url");
      final int _stmtIndex7 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_creator");
      final int _stmtIndex8 = CursorUtil.getColumnIndexOrThrow(_stmt, "animation_url");
      final int _stmtIndex9 = CursorUtil.getColumnIndexOrThrow(_stmt, "downloads");
      final int _stmtIndex10 = CursorUtil.getColumnIndexOrThrow(_stmt, "added_on");
      final int _stmtIndex11 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_x");
      final int _stmtIndex12 = CursorUtil.getColumnIndexOrThrow(_stmt, "position_y");
      final int _stmtIndex13 = CursorUtil.getColumnIndexOrThrow(_stmt, "zoom");
      final int _stmtIndex14 = CursorUtil.getColumnIndexOrThrow(_stmt, "rotation");
      final int _stmtIndex15 = CursorUtil.getColumnIndexOrThrow(_stmt, "center_recommended");
      final int _stmtIndex16 = CursorUtil.getColumnIndexOrThrow(_stmt, "width");
      final int _stmtIndex17 = CursorUtil.getColumnIndexOrThrow(_stmt, "height");
      final int _stmtIndex18 = CursorUtil.getColumnIndexOrThrow(_stmt, "preview_url");
      final int _stmtIndex19 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash");
      final int _stmtIndex20 = CursorUtil.getColumnIndexOrThrow(_stmt, "hash_lq");
      final Theme _result;
      // moveToFirst returns false when no row matched; that case takes the else branch and returns
      // null instead of throwing.
      if (_stmt.moveToFirst()) {
        final String _tmpCodeName;
        if (_stmt.isNull(_stmtIndex0)) {
          _tmpCodeName = null;
        } else {
          _tmpCodeName = _stmt.getString(_stmtIndex0);
        }
        final String _tmpName;
        if (_stmt.isNull(_stmtIndex1)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getString(_stmtIndex1);
        }
        final String _tmpGroup;
        if (_stmt.isNull(_stmtIndex2)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _stmt.getString(_stmtIndex2);
        }
        final String _tmpGroupName;
        if (_stmt.isNull(_stmtIndex3)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _stmt.getString(_stmtIndex3);
        }
        final String _tmpKeywords;
        if (_stmt.isNull(_stmtIndex4)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _stmt.getString(_stmtIndex4);
        }
        final String _tmpArtworkCreator;
        if (_stmt.isNull(_stmtIndex5)) {
          _tmpArtworkCreator = null;
        } else {
          _tmpArtworkCreator = _stmt.getString(_stmtIndex5);
        }
        final String _tmpArtworkURL;
        if (_stmt.isNull(_stmtIndex6)) {
          _tmpArtworkURL = null;
        } else {
          _tmpArtworkURL = _stmt.getString(_stmtIndex6);
        }
        final String _tmpAnimationCreator;
        if (_stmt.isNull(_stmtIndex7)) {
          _tmpAnimationCreator = null;
        } else {
          _tmpAnimationCreator = _stmt.getString(_stmtIndex7);
        }
        final String _tmpAnimationURL;
        if (_stmt.isNull(_stmtIndex8)) {
          _tmpAnimationURL = null;
        } else {
          _tmpAnimationURL = _stmt.getString(_stmtIndex8);
        }
        final int _tmpDownloads;
        _tmpDownloads = _stmt.getInt(_stmtIndex9);
        final int _tmpAddedOn;
        _tmpAddedOn = _stmt.getInt(_stmtIndex10);
        final int _tmpPositionX;
        _tmpPositionX = _stmt.getInt(_stmtIndex11);
        final int _tmpPositionY;
        _tmpPositionY = _stmt.getInt(_stmtIndex12);
        final double _tmpZoom;
        _tmpZoom = _stmt.getDouble(_stmtIndex13);
        final int _tmpRotation;
        _tmpRotation = _stmt.getInt(_stmtIndex14);
        final boolean _tmpCenterRecommended;
        final int _tmp;
        _tmp = _stmt.getInt(_stmtIndex15);
        // Nonzero stored values read back as true.
        _tmpCenterRecommended = _tmp != 0;
        final int _tmpWidth;
        _tmpWidth = _stmt.getInt(_stmtIndex16);
        final int _tmpHeight;
        _tmpHeight = _stmt.getInt(_stmtIndex17);
        final String _tmpPreviewUrl;
        if (_stmt.isNull(_stmtIndex18)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _stmt.getString(_stmtIndex18);
        }
        final String _tmpHash;
        if (_stmt.isNull(_stmtIndex19)) {
          _tmpHash = null;
        } else {
          _tmpHash = _stmt.getString(_stmtIndex19);
        }
        final String _tmpLqHash;
        if (_stmt.isNull(_stmtIndex20)) {
          _tmpLqHash = null;
        } else {
          _tmpLqHash = _stmt.getString(_stmtIndex20);
        }
        // Builds the single Theme from the first and only row, with the same argument order as the
        // INSERT columns.
        _result = new Theme(_tmpCodeName,_tmpName,_tmpGroup,_tmpGroupName,_tmpKeywords,_tmpArtworkCreator,_tmpArtworkURL,_tmpAnimationCreator,_tmpAnimationURL,_tmpDownloads,_tmpAddedOn,_tmpPositionX,_tmpPositionY,_tmpZoom,_tmpRotation,_tmpCenterRecommended,_tmpWidth,_tmpHeight,_tmpPreviewUrl,_tmpHash,_tmpLqHash);
      } else {
        // Callers must handle null here, which means no theme has the requested codename.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when the lookup found nothing or threw.
      _stmt.close();
      _statement.release();
    }
  }
}
