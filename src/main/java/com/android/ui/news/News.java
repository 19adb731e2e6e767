/*
 * Keeps one shared News object and an app id and key pair chosen once at class load from the Res
 * test and phone manager flags. init stores the application context and logs the chosen id.
 */
package com.android.ui.news;

import android.app.Application;
import android.content.Context;

import com.android.common.logger.Logger;
import com.android.res.Res;

public class News {
    public static News news;
    private Context mContext;
    public static String youliao_appid = "YOUR_APP_ID";
    public static String youliao_key = "YOUR_APP_KEY";

    static {
        // Runs before the instance block further down, since static blocks run in source order; if
        // neither phone manager check holds, the field defaults stay.
        if(Res.TEST){
            if(Res.isNewPhoneMgr()){
                youliao_appid = "YOUR_TEST_APP_ID";
                youliao_key = "YOUR_TEST_APP_KEY";
            }else if(Res.isOldPhoneMgr()){
                youliao_appid = "YOUR_OLD_TEST_APP_ID";
                youliao_key = "YOUR_OLD_TEST_APP_KEY";
            }
        }else {
            if(Res.isNewPhoneMgr()){
                youliao_appid = "YOUR_APP_ID";
                youliao_key = "YOUR_APP_KEY";
            }else if(Res.isOldPhoneMgr()){
                youliao_appid = "YOUR_OLD_APP_ID";
                youliao_key = "YOUR_OLD_APP_KEY";
            }
        }
    }

    private News() {
    }

    public static News getInstance() {
        return news;
    }
    public void init(Application application) {
        this.mContext = application;
        Logger.d("ccc new youliao_appid:" + youliao_appid+", test:"+Res.TEST);
    }

    static {
        // Built during class load, so getInstance does not return null; only init sets the
        // context.
        news = new News();
    }
}
