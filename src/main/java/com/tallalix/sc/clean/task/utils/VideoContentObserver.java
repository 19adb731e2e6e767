package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/** Tells the screen's handler (message 273) that the media store's videos changed. */
public class VideoContentObserver extends ContentObserver {
    private final Handler mHandler;

    public VideoContentObserver(Context context, Handler handler) {
        super(handler);
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        mHandler.obtainMessage(273).sendToTarget();
    }
}
