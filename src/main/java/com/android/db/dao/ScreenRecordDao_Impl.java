package com.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.db.entity.ScreenRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ScreenRecordDao over screen_record_table, written by hand in the form Room's compiler gives.
 */
public final class ScreenRecordDao_Impl implements ScreenRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ScreenRecord> __insertionAdapterOfScreenRecord;

    public ScreenRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScreenRecord = new EntityInsertionAdapter<ScreenRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `screen_record_table` (`id`,`date`,`startTime`,`endTime`,`startLevel`,`endLevel`,`runapp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScreenRecord entity) {
                statement.bindLong(1, entity.id);
                if (entity.date == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.date);
                }
                statement.bindLong(3, entity.startTime);
                statement.bindLong(4, entity.endTime);
                statement.bindLong(5, entity.startLevel);
                statement.bindLong(6, entity.endLevel);
                if (entity.runapp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.runapp);
                }
            }
        };
    }

    @Override
    public void insert(ScreenRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfScreenRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ScreenRecord> selectAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM screen_record_table", 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _startTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            int _startLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "startLevel");
            int _endLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "endLevel");
            int _runapp = CursorUtil.getColumnIndexOrThrow(_cursor, "runapp");
            List<ScreenRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ScreenRecord _item = new ScreenRecord();
                _item.id = _cursor.getInt(_id);
                _item.date = _cursor.isNull(_date) ? null : _cursor.getString(_date);
                _item.startTime = _cursor.getLong(_startTime);
                _item.endTime = _cursor.getLong(_endTime);
                _item.startLevel = _cursor.getInt(_startLevel);
                _item.endLevel = _cursor.getInt(_endLevel);
                _item.runapp = _cursor.isNull(_runapp) ? null : _cursor.getString(_runapp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount(String date) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM screen_record_table WHERE date = ?", 1);
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
