package com.tallalix.sc.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/** A borderless dialog that shows the spinning loading widget. */
public class C_LoadingDialog extends Dialog {
    private final C_LodingWidget widget;

    public C_LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        widget = new C_LodingWidget(context, null);
        setContentView(widget);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        super.show();
        if (widget.iv != null) {
            widget.iv.startAnimation(widget.anim_2);
        }
    }

    @Override
    public void dismiss() {
        if (widget.iv != null) {
            widget.iv.clearAnimation();
        }
        super.dismiss();
    }
}
