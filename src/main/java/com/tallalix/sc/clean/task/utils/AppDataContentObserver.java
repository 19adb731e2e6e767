package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/** Tells the screen's handler (message 272) that the media store's audio files changed. */
public class AppDataContentObserver extends ContentObserver {
    private final Handler mHandler;

    public AppDataContentObserver(Context context, Handler handler) {
        super(handler);
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        mHandler.obtainMessage(272).sendToTarget();
    }
}
