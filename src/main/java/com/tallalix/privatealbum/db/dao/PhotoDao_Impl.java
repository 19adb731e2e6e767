/*
 * Implements photo storage on Room in the same way as the album store. The constructor prepares an
 * insert adapter, a delete-by-id adapter and one reusable DELETE statement for a whole album. Each
 * suspend-style method wraps its work in a Callable that CoroutinesRoom runs and delivers to the
 * Continuation. Writes run inside explicit transactions that roll back if they throw. Reads map
 * rows to Photo objects by column name: getAll streams one album's photos as a Flow that reruns on
 * any change to the photo table, while getLastPhoto and getCount are one-shot lookups.
 */
package com.tallalix.privatealbum.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallalix.privatealbum.db.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class PhotoDao_Impl implements PhotoDao {
  private final RoomDatabase __db;

  /**
   * Shared across insert calls; binds the six photo columns in createQuery order.
   */
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  /**
   * Matches rows by id alone; the other Photo fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Photo> __deletionAdapterOfPhoto;

  /**
   * One compiled DELETE reused across deleteAll calls; each acquire must be paired with a release
   * so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PhotoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound through nullif as NULL, so a new Photo is stored without an explicit
        // key and gets one from the database. An existing id is replaced as a whole row by OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `photo` (`id`,`fileName`,`albumId`,`type`,`createTime`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Photo entity) {
        // Order: 1 id, 2 fileName, 3 albumId, 4 type, 5 createTime, 6 uuid. fileName and uuid may
        // be null and are then bound as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileName());
        }
        statement.bindLong(3, entity.getAlbumId());
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getCreateTime());
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `photo` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Photo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every photo row of one album in a single statement; only database rows are
        // affected.
        final String _query = "DELETE FROM photo WHERE albumId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Photo photo, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Long>)new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id of the new row, which is the assigned key when the Photo's id was 0.
          final Long _result = __insertionAdapterOfPhoto.insertAndReturnId(photo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final Photo photo, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Integer>)new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle reports the number of rows removed, 0 when no photo has this id.
          _total +=__deletionAdapterOfPhoto.handle(photo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final int albumId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>)new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens; its one
        // argument is the album whose photos are removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        try {
          // The deleted-row count is ignored; an album with no photos simply deletes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, on success or failure, so the statement is free
          // for the next deleteAll.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Flow<List<Photo>> getAll(final int albumId) {
    final String _sql = "SELECT * FROM photo WHERE albumId = ?";
    // This pooled query stays bound for the whole life of the returned Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    // Any write to the photo table, even one for another album, reruns the query and emits a new
    // list for this albumId.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"photo"}, (Callable<List<Photo>>)new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // An album without photos yields an empty list.
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Photo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpAlbumId;
            _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new Photo(_tmpId,_tmpFileName,_tmpAlbumId,_tmpType,_tmpCreateTime,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Frees the query once the Callable is finalized and no rerun can happen.
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastPhoto(final int albumId, final Continuation<? super Photo> p1) {
    // Sorts newest first and keeps one row; for example, photos created at 100 and 250 give the
    // one at 250.
    final String _sql = "SELECT * FROM photo WHERE albumId = ? ORDER BY createTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<Photo>)new Callable<Photo>() {
      @Override
      public Photo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final Photo _result;
          // An album with no photos leaves the cursor empty, and the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpAlbumId;
            _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result = new Photo(_tmpId,_tmpFileName,_tmpAlbumId,_tmpType,_tmpCreateTime,_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This is a one-shot query, so the statement goes back to the pool as soon as the cursor
          // is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getCount(final int albumId, final Continuation<? super Integer> p1) {
    // COUNT(*) yields one row holding the number of photos in the album, for example 0 for an
    // empty album.
    final String _sql = "SELECT COUNT(*) FROM photo WHERE albumId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<Integer>)new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The count column has no name, so it is read by position 0.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled query is returned even if reading the cursor throws.
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * No type converters are needed, since every Photo column is an int, long or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
