/*
 * Thin wrapper over the screen-record DAO. It is fetched once from the same RecordDb singleton
 * used for charge records. Save, list and per-day count calls are forwarded unchanged to that DAO.
 */
package com.android.db.repository;

import android.content.Context;

import com.android.db.RecordDb;
import com.android.db.dao.ScreenRecordDao;
import com.android.db.entity.ScreenRecord;

import java.util.List;

/**
 * 亮灭屏资源库
 */
public class ScreenRecordRepository {

    private ScreenRecordDao recordDao;

    public ScreenRecordRepository(Context context) {
        RecordDb recordDb = RecordDb.getSingleton(context);
        this.recordDao = recordDb.getScreenRecordDao();
    }

    /**
     * 保存耗电亮灭屏记录
     *
     * @param entity
     */
    public void save(ScreenRecord entity) {
        recordDao.insert(entity);
    }

    /**
     * 查询亮灭屏记录
     *
     * @return
     */
    public List<ScreenRecord> getRecord() {
        return recordDao.selectAll();
    }


    /**
     * 获取指定日期的亮屏次数
     * @param date 日期
     * @return
     */
    public int getScreenCount(String date) {
        // The date string goes to the DAO as-is, so it must be in the same format as the date
        // stored on each ScreenRecord.
        return recordDao.getCount(date);
    }

}
