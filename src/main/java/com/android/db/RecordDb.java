package com.android.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.db.dao.RecordDao;
import com.android.db.dao.ScreenRecordDao;

/**
 * Charging and screen records. Main-thread queries are allowed: Batterys saves a record from its
 * battery receiver.
 */
public abstract class RecordDb extends RoomDatabase {
    private static volatile RecordDb singleton;

    public abstract RecordDao getRecordDao();

    public abstract ScreenRecordDao getScreenRecordDao();

    public static RecordDb getSingleton(Context context) {
        if (singleton == null) {
            synchronized (RecordDb.class) {
                if (singleton == null) {
                    singleton = Room.databaseBuilder(context.getApplicationContext(), RecordDb.class, "record_db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return singleton;
    }
}
