/*
 * Keeps one process-wide String-to-String map in memory, behind a singleton created on first use
 * under a class lock. getData returns null for a tag never saved, and saveData replaces any
 * earlier value for the same tag.
 */
package com.tallalix.sc.common.utils;

import java.util.HashMap;
import java.util.Map;

public class CommonWeakDataHolder {
    private static CommonWeakDataHolder sInstance;
    private Map<String, String> mDateMap = new HashMap<>();

    public static CommonWeakDataHolder getInstance() {
        if (sInstance == null) {
            synchronized (CommonWeakDataHolder.class) {
                if (sInstance == null) {
                    sInstance = new CommonWeakDataHolder();
                }
            }
        }
        return sInstance;
    }

    public String getData(String tag) {
        return mDateMap.get(tag);
    }


    public void saveData(String tag, String json) {
        mDateMap.put(tag, json);
    }
}
