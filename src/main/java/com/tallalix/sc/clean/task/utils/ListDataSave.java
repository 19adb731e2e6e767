package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/** Keeps a scanned list (as JSON) and when it was last saved. */
public class ListDataSave {
    /** A list saved longer ago than this (10 minutes) is stale. */
    private static final long FRESH_TIME = 10 * 60 * 1000;
    private static long sSaveTime;
    private final SharedPreferences preferences;

    public ListDataSave(Context context) {
        preferences = context.getSharedPreferences("deepclean_list", Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> dataList) {
        preferences.edit().putString(tag, new Gson().toJson(dataList)).apply();
        sSaveTime = System.currentTimeMillis();
    }

    /** True when nothing was saved in this process within the last 10 minutes. */
    public static boolean isNeedRefresh() {
        return sSaveTime == 0 || System.currentTimeMillis() - sSaveTime > FRESH_TIME;
    }
}
