package com.android.db.dao;

import com.android.db.entity.ScreenRecord;

import java.util.List;

public interface ScreenRecordDao {
    void insert(ScreenRecord record);

    List<ScreenRecord> selectAll();

    int getCount(String date);
}
