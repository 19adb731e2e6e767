/*
 * Process-wide holder for two shared thread pools, created once with the first Context passed to
 * getInstance; contexts passed to later calls are ignored.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class C_Thread_Manager {
    private static C_Thread_Manager sInstance;
    public Context mContext;

    private C_Thread_Manager(Context context) {
        mContext = context;
    }

    public static synchronized C_Thread_Manager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new C_Thread_Manager(context);
        }
        return sInstance;
    }

    /**
     * A cached pool that starts threads on demand and reuses idle ones; it is not limited to one
     * thread.
     */
    public ExecutorService singleThreadExecutor = Executors.newCachedThreadPool();

    public ExecutorService getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    /**
     * At most five threads run at once, and further tasks wait in the queue.
     */
    public ExecutorService newFixedThreadExecutor = Executors.newFixedThreadPool(5);

    public ExecutorService newFixedThreadExecutor() {
        return newFixedThreadExecutor;
    }
}
