package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/** Tells the screen's handler (message 274) that the media store's images changed. */
public class ImageContentObserver extends ContentObserver {
    private final Handler mHandler;

    public ImageContentObserver(Context context, Handler handler) {
        super(handler);
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        mHandler.obtainMessage(274, "ImageChange").sendToTarget();
    }
}
