package com.tallalix.sc.common.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;

import org.litepal.LitePal;

/**
 * Application base: keeps the application context for static callers and sets up utilcode, LitePal
 * and DialogX.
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
        DialogX.init(this);
        if (CommonSharedP.get(this, CommonFunctionsSwitch.KEY_ACTIVE_TIME, 0L) == 0L) {
            CommonSharedP.set(this, CommonFunctionsSwitch.KEY_ACTIVE_TIME, System.currentTimeMillis());
        }
    }
}
