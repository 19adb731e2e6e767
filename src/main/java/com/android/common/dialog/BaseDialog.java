/*
 * A Dialog base class that uses the shared DialogStyle theme. In onCreate it sets how the soft
 * keyboard behaves and, by default, places the window full width and offset down by the screen
 * height. Subclasses call super.onCreate so these window settings are applied before they add
 * their own content.
 */
package com.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.android.common.R;

public class BaseDialog extends Dialog {
    public Context mContext;
    private boolean isShow = false;
    public boolean isBottom = true;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The y offset is the
     * full display height in pixels, for example 2400 on a 1080x2400 screen; the width matches the
     * parent and the height wraps the content.
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = screenHeight;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isShow starts false, so the keyboard is hidden by default; in both modes the window
        // resizes when the keyboard appears.
        if (isShow) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (isBottom) {
            setViewLocation();
        }
    }
}
