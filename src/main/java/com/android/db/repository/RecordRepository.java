/*
 * Thin wrapper over the charge and discharge DAO. It fetches the DAO once from
 * RecordDb.getSingleton when constructed. Every method then forwards its call straight to the DAO,
 * adding no caching, threading or validation of its own.
 */
package com.android.db.repository;

import android.content.Context;

import com.android.db.RecordDb;
import com.android.db.dao.RecordDao;
import com.android.db.entity.Record;

import java.util.List;

/**
 * 充放电资源库
 */
public class RecordRepository {

    private RecordDao recordDao;

    /**
     * Each instance keeps the DAO it fetched here, so callers may build repositories freely and
     * only pay for the DAO lookup.
     */
    public RecordRepository(Context context) {
        RecordDb recordDb = RecordDb.getSingleton(context);
        this.recordDao = recordDb.getRecordDao();
    }

    /**
     * 保存充放电记录
     *
     * @param entity
     */
    public void save(Record entity) {
        recordDao.insert(entity);
    }

    /**
     * 查询充放电记录
     *
     * @return
     */
    public List<Record> getRecords() {
        return recordDao.selectAll();
    }

    /**
     * 获取近24小时的
     * @param time 时间戳
     * @return
     */
    public List<Record> getRecords24(long time){
       // The timestamp goes to the DAO unchanged; how far back the 24-hour window reaches is
       // decided by the DAO's query, not here.
       return recordDao.selectAll24(time);
    }

    /**
     * 查询充电总数
     *
     * @return
     */
    public int getChargeCount() {
        return recordDao.getCount();
    }

    /**
     * 删除所有充电数据
     */
    public void delete() {
        recordDao.deleteAll();
    }

}
