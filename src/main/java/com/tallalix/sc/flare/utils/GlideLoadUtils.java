package com.tallalix.sc.flare.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallalix.sc.common.utils.log.CommonLog;

/**
 * One shared instance, created lazily by the holder class on first getInstance.
 */
public class GlideLoadUtils {
    private String TAG = "ImageLoader";

    public static class GlideLoadUtilsHolder {
        private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

        private GlideLoadUtilsHolder() {
        }
    }

    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * With a null context this only logs. Otherwise errorPic is shown when the load fails.
     */
    public void glideLoad(Context context, String url, ImageView iv_ad,int errorPic) {
        if(context!=null){
            Glide.with(context).load(url).error(errorPic).into(iv_ad);
        }else {
            CommonLog.d("tallalix_ad","Picture loading failed,context is null");
        }
    }

    /**
     * GlideInfo loading pictures, clinging to Activity
     *
     * @param activity
     * @param url
     * @param iv_ad
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(Activity activity, String url, ImageView iv_ad,int errorPic) {
        // A finishing activity is skipped so no load starts for an activity that is going away.
        if (!activity.isFinishing()) {
            Glide.with(activity).load(url).error(errorPic).into(iv_ad);
        } else {
            CommonLog.d("tallalix_ad","Picture loading failed,activity is Destroyed");
        }

    }


}
