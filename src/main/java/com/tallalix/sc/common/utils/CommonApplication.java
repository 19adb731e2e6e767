package com.tallalix.sc.common.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

/**
 * Application base: keeps the application context for static callers and sets up utilcode and LitePal.
 */
public class CommonApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Utils.init(this);
        LitePal.initialize(this);
    }
}
