/*
 * Modal dialog showing the user agreement text with a cancel button and an agree button. Both
 * buttons dismiss the dialog and then pass the clicked view to the single listener given at
 * construction, which tells them apart by view id. onCreate builds the body text with SpanUtils,
 * including bold segments and two clickable links.
 */
package com.tallalix.sc.common.buried.useragreement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.tallalix.sc.common.R;
import com.tallalix.sc.common.view.XySpanStyle;

public class C_CustomDialog extends Dialog {
    private final View.OnClickListener okListener;
    public Context mContext;

    public C_CustomDialog(Context context, View.OnClickListener okListener) {
        super(context, R.style.TransparentTheme);
        this.mContext = context;
        this.okListener = okListener;
        // Taps outside the dialog do not close it; only the buttons or a cancel such as the back
        // key do.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_user_agreement_dialog_layout);

        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);

        TextView textView = findViewById(R.id.content);
        // Without a link movement method the clickable spans would show but would not react to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 点击的时候设置无颜色
        textView.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

        setAgreementText(textView);
    }

    private void onCancelClick(View view) {
        dismiss();
        // Dismissing first means the listener runs with the dialog already closed. Cancel and
        // agree differ only in the view passed on.
        okListener.onClick(view);
    }

    private void onAgreeClick(View view) {
        dismiss();
        okListener.onClick(view);
    }

    private void setAgreementText(TextView textView) {
        SpanUtils spanUtils = SpanUtils.with(textView);
        spanUtils.append(mContext.getString(R.string.xy_spann1));
        spanUtils.append(mContext.getString(R.string.xy_spann1_1));
        // setBold styles the segment appended just before it, here the second string of the pair.
        spanUtils.setBold();

        spanUtils.append(mContext.getString(R.string.xy_spann2));
        spanUtils.append(mContext.getString(R.string.xy_spann2_1));
        spanUtils.setBold();

        spanUtils.append(mContext.getString(R.string.xy_spann3));
        spanUtils.append(mContext.getString(R.string.xy_spann3_1));

        // XySpanStyle handles taps on this span with the USER_AGREEMENT key; the second link uses
        // PRIVACY_STATEMENT.
        ClickableSpan userAgreement = XySpanStyle.clickSpan(mContext, C_UserAgreement.USER_AGREEMENT);
        // 链接可点击 (setClickSpan installs a movement method only when none is set, so the one
        // from onCreate is kept)
        spanUtils.setClickSpan(userAgreement);
        spanUtils.append(mContext.getString(R.string.xy_spann4));
        spanUtils.append(mContext.getString(R.string.xy_spann4_1));

        ClickableSpan privacySpan = XySpanStyle.clickSpan(mContext, C_UserAgreement.PRIVACY_STATEMENT);
        spanUtils.setClickSpan(privacySpan);
        spanUtils.append(mContext.getString(R.string.xy_spann5));

        // create() puts the text on the target view.
        spanUtils.create();
    }
}
