package com.tallalix.sc.common.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** Lets go of the drawables a screen holds when it closes. */
public class C_GC_Util {
    public static void releaseImageViewMemory(ImageView imageView) {
        releaseImageViewMemory(imageView, false);
    }

    public static void releaseImageViewMemory(ImageView imageView, boolean withBackground) {
        if (imageView == null) {
            return;
        }
        stop(imageView.getDrawable());
        imageView.setImageDrawable(null);
        if (withBackground) {
            releaseViewMemory(imageView);
        }
    }

    public static void releaseViewMemory(View view) {
        if (view == null) {
            return;
        }
        stop(view.getBackground());
        view.setBackground(null);
    }

    private static void stop(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
