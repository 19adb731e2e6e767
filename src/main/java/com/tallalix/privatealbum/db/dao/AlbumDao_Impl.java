/*
 * Implements album storage on Room. The constructor builds three statement adapters over the
 * shared RoomDatabase. Each suspend-style method hands a Callable to CoroutinesRoom, which runs it
 * away from the caller and resumes the passed Continuation with the result. Insert, delete and
 * update each run inside an explicit transaction, so a thrown exception rolls the change back.
 * Reads map cursor rows to Album objects by column name: getAlbum is a one-shot lookup that
 * returns null when nothing matches, while getAll returns a Flow that reruns its query whenever
 * the album table changes.
 */
package com.tallalix.privatealbum.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallalix.privatealbum.db.entity.Album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class AlbumDao_Impl implements AlbumDao {
  /**
   * Database shared by every adapter and query; all transactions here begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insert call; binds the six album columns in the order of its column list.
   */
  private final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

  /**
   * Deletes by id only; the other fields of the passed Album play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Album> __deletionAdapterOfAlbum;

  /**
   * Rewrites every column of the row whose id matches the Album's id.
   */
  private final EntityDeletionOrUpdateAdapter<Album> __updateAdapterOfAlbum;

  public AlbumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Album built with id 0 is inserted without an
        // explicit key and the database assigns one. A nonzero id that already exists is replaced
        // as a whole row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `album` (`id`,`albumName`,`albumImage`,`type`,`createTime`,`count`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Album entity) {
        // Parameter order must follow the column list in createQuery: 1 id, 2 albumName, 3
        // albumImage, 4 type, 5 createTime, 6 count.
        statement.bindLong(1, entity.getId());
        // Nullable text columns get an explicit NULL, since bindString does not accept null.
        if (entity.getAlbumName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlbumName());
        }
        if (entity.getAlbumImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlbumImage());
        }
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getCreateTime());
        statement.bindLong(6, entity.getCount());
      }
    };
    this.__deletionAdapterOfAlbum = new EntityDeletionOrUpdateAdapter<Album>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `album` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Album entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAlbum = new EntityDeletionOrUpdateAdapter<Album>(__db) {
      @Override
      public String createQuery() {
        // The id is both set by parameter 1 and matched in the WHERE clause by parameter 7; OR
        // ABORT makes a constraint failure end the statement with an exception.
        return "UPDATE OR ABORT `album` SET `id` = ?,`albumName` = ?,`albumImage` = ?,`type` = ?,`createTime` = ?,`count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Album entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAlbumName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlbumName());
        }
        if (entity.getAlbumImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlbumImage());
        }
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getCreateTime());
        statement.bindLong(6, entity.getCount());
        // Parameter 7 feeds WHERE id = ?, so an Album whose id has no row updates nothing and
        // raises no error.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final Album album, final Continuation<? super Long> p1) {
    // The true flag has CoroutinesRoom run the Callable as a write transaction; the returned
    // Object is the suspend result delivered through p1.
    return CoroutinesRoom.execute(__db, true, (Callable<Long>)new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted row, for example the freshly assigned key when the
          // Album's id was 0.
          final Long _result = __insertionAdapterOfAlbum.insertAndReturnId(album);
          // Reached only when the insert did not throw; without this call, endTransaction rolls
          // the change back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final Album album, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>)new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows the DELETE removed, so the result is 0 when no album
          // has this id.
          _total +=__deletionAdapterOfAlbum.handle(album);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final Album album, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped; callers get Unit whether or not a row
          // matched.
          __updateAdapterOfAlbum.handle(album);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAlbum(final int id, final Continuation<? super Album> p1) {
    final String _sql = "SELECT * FROM album WHERE id= ?";
    // Takes a pooled query with one argument slot; the finally block below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<Album>)new Callable<Album>() {
      @Override
      public Album call() throws Exception {
        // With SELECT *, column positions depend on the table, so each index is looked up by name;
        // getColumnIndexOrThrow fails if a column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final Album _result;
          // Only the first row is read; with no matching id the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id, type and count are read as int and createTime as long, in the order the Album
            // constructor takes them.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAlbumName;
            if (_cursor.isNull(_cursorIndexOfAlbumName)) {
              _tmpAlbumName = null;
            } else {
              _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
            }
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
              _tmpAlbumImage = null;
            } else {
              _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new Album(_tmpId,_tmpAlbumName,_tmpAlbumImage,_tmpType,_tmpCreateTime,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including exceptions,
          // because this lookup runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Flow<List<Album>> getAll(final int type) {
    final String _sql = "SELECT * FROM album WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The Flow watches the album table. Each change reruns call() and emits a fresh list, so the
    // same bound statement serves the Flow's whole life.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"album"}, (Callable<List<Album>>)new Callable<List<Album>>() {
      @Override
      public List<Album> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
          final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // Sized from the row count; with no albums of this type the Flow emits an empty list,
          // not null.
          final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Album _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAlbumName;
            if (_cursor.isNull(_cursorIndexOfAlbumName)) {
              _tmpAlbumName = null;
            } else {
              _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
            }
            final String _tmpAlbumImage;
            if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
              _tmpAlbumImage = null;
            } else {
              _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new Album(_tmpId,_tmpAlbumName,_tmpAlbumImage,_tmpType,_tmpCreateTime,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, since every Album column is a plain int, long or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
