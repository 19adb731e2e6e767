package com.android.db.dao;

import com.android.db.entity.Record;

import java.util.List;

public interface RecordDao {
    void insert(Record record);

    List<Record> selectAll();

    /**
     * Sessions that ended at or after the given time.
     */
    List<Record> selectAll24(long time);

    int getCount();

    void deleteAll();
}
