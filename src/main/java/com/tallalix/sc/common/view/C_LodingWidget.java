/*
 * Compound view that inflates a loading layout with a rotating picture and a funnel image, starts
 * the rotation once inflation finishes, and on the back key stops it and passes both images to
 * C_GC_Util for release. Only the two-argument constructor builds the content, so the one-argument
 * one leaves every field null and the later hooks do nothing.
 */
package com.tallalix.sc.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tallalix.sc.common.R;
import com.tallalix.sc.common.utils.C_GC_Util;

public class C_LodingWidget extends LinearLayout {

    public Animation anim_2 = null;
    public ImageView iv = null;

    public ImageView iv_funnel = null;

    public C_LodingWidget(Context context) {
        super(context);
    }

    public C_LodingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        final View view = LayoutInflater.from(context).inflate(R.layout.c_loading, null);
        // In the layout editor preview nothing is loaded or added, so iv stays null and the null
        // checks skip all work.
        if (!isInEditMode()) {
            anim_2 = AnimationUtils.loadAnimation(context, R.anim.c_round_loading);
            iv = (ImageView) view.findViewById(R.id.c_loading_iv_pic);
            iv_funnel = (ImageView) view.findViewById(R.id.c_loading_iv_funnel);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onFinishInflate() {
        if (iv != null) {
            iv.startAnimation(anim_2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // iv guards iv_funnel too, since the constructor sets both together; the animation is
            // cleared before the images are released.
            if (iv != null) {
                iv.clearAnimation();
                C_GC_Util.releaseViewMemory(iv_funnel);
                C_GC_Util.releaseImageViewMemory(iv, true);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
