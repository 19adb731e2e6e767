/*
 * Stand-in for the AnyThink SDK's native ad container (not served by any registry here): the
 * layouts hold it as a plain container; no ad is ever rendered into it.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeView extends FrameLayout {
    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
