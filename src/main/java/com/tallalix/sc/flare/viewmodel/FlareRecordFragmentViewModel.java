/*
 * Loads flare records of one type off the main thread and publishes them as observable data:
 * getData runs the database query on the shared thread pool, and observers of getTopList get the
 * resulting list once it is posted.
 */
package com.tallalix.sc.flare.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.db.SqlHelper;

import java.util.List;

public class FlareRecordFragmentViewModel extends ViewModel {
    /**
     * Starts with no value, so observers get nothing until the first getData call finishes; each
     * later call replaces the list.
     */
    private MutableLiveData<List<FlareRecordBean>> topList = new MutableLiveData<>();

    public void getData(final int type) {
        CommonThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<FlareRecordBean> topByType = SqlHelper.getTopByType(type);
                // postValue is used because this runs on a pool thread, where setValue would
                // throw; the value reaches observers on the main thread.
                topList.postValue(topByType);
            }
        });
    }

    public LiveData<List<FlareRecordBean>> getTopList() {
        return topList;
    }
}
