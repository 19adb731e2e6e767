package com.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.db.entity.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecordDao over record_table, written by hand in the form Room's compiler gives.
 */
public final class RecordDao_Impl implements RecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `record_table` (`id`,`date`,`startTime`,`endTime`,`startLevel`,`endLevel`,`chargingTime`,`chargeType`,`average`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Record entity) {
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
                statement.bindLong(7, entity.chargingTime);
                statement.bindLong(8, entity.chargeType);
                statement.bindLong(9, entity.average);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM record_table";
            }
        };
    }

    @Override
    public void insert(Record record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Record> selectAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM record_table", 0));
    }

    @Override
    public List<Record> selectAll24(long time) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM record_table WHERE endTime >= ?", 1);
        _statement.bindLong(1, time);
        return query(_statement);
    }

    private List<Record> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _startTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            int _endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            int _startLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "startLevel");
            int _endLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "endLevel");
            int _chargingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingTime");
            int _chargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeType");
            int _average = CursorUtil.getColumnIndexOrThrow(_cursor, "average");
            List<Record> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Record _item = new Record();
                _item.id = _cursor.getInt(_id);
                _item.date = _cursor.isNull(_date) ? null : _cursor.getString(_date);
                _item.startTime = _cursor.getLong(_startTime);
                _item.endTime = _cursor.getLong(_endTime);
                _item.startLevel = _cursor.getInt(_startLevel);
                _item.endLevel = _cursor.getInt(_endLevel);
                _item.chargingTime = _cursor.getInt(_chargingTime);
                _item.chargeType = _cursor.getInt(_chargeType);
                _item.average = _cursor.getInt(_average);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM record_table", 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
