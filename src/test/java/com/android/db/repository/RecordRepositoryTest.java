package com.android.db.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.android.db.RecordDb;
import com.android.db.entity.Record;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecordRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        RecordDb.getSingleton(context).close();
        ReflectionHelpers.setStaticField(RecordDb.class, "singleton", null);
    }

    private static Record record(long startTime, long endTime, int startLevel, int endLevel) {
        Record record = new Record();
        record.date = "2024-05-01";
        record.startTime = startTime;
        record.endTime = endTime;
        record.startLevel = startLevel;
        record.endLevel = endLevel;
        record.chargingTime = (int) ((endTime - startTime) / 1000);
        return record;
    }

    @Test
    public void savedSessionsAreCountedAndTheLastDayIsSelectedByEndTime() {
        RecordRepository repository = new RecordRepository(context);
        long now = 10L * 86400000L;
        repository.save(record(now - 3 * 86400000L, now - 2 * 86400000L, 10, 60));
        repository.save(record(now - 86400000L - 600000L, now - 3600000L, 20, 90));
        repository.save(record(now - 1800000L, now, 30, 100));

        assertEquals(3, new RecordRepository(context).getChargeCount());
        List<Record> lastDay = repository.getRecords24(now - 86400000L);
        assertEquals(2, lastDay.size());
        assertEquals(20, lastDay.get(0).startLevel);
        assertEquals(90, lastDay.get(0).endLevel);
        assertEquals(83400, lastDay.get(0).chargingTime);

        repository.delete();
        assertEquals(0, repository.getChargeCount());
    }
}
