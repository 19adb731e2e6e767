/*
 * Stand-in for SVGAPlayer's SVGAParser (not served by any registry): reads an .svga asset (any
 * non-empty file) into an opaque SVGAVideoEntity and reports the result on the main looper.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity videoItem = null;
        try (InputStream in = mContext.getAssets().open(name)) {
            if (in.readAllBytes().length > 0) {
                videoItem = new SVGAVideoEntity();
            }
        } catch (IOException e) {
            // a missing asset is reported as onError below
        }
        SVGAVideoEntity result = videoItem;
        mMainHandler.post(() -> {
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }
}
