package com.tallalix.sc.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tallalix.sc.common.R;

/**
 * A settings row: left icon, left texts (top, main, bottom), right text and an optional switch.
 * Attributes: stv_leftIcon, stv_leftTopText, stv_leftText, stv_leftBottomText, stv_rightText,
 * stv_useSwitch, stv_switchChecked.
 */
public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView leftTopText;
    private final TextView leftText;
    private final TextView leftBottomText;
    private final TextView rightText;
    private final SwitchCompat switchView;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setMinimumHeight(pad * 3);

        leftIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(pad * 2, pad * 2);
        iconParams.setMarginEnd(pad / 2);
        addView(leftIcon, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        leftTopText = new TextView(context);
        leftText = new TextView(context);
        leftText.setTextSize(16);
        leftBottomText = new TextView(context);
        leftBottomText.setTextSize(12);
        texts.addView(leftTopText);
        texts.addView(leftText);
        texts.addView(leftBottomText);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightText = new TextView(context);
        addView(rightText);
        switchView = new SwitchCompat(context);
        addView(switchView);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setLeftIcon(a.getDrawable(R.styleable.SuperTextView_stv_leftIcon));
        setText(leftTopText, a.getString(R.styleable.SuperTextView_stv_leftTopText));
        setText(leftText, a.getString(R.styleable.SuperTextView_stv_leftText));
        setText(leftBottomText, a.getString(R.styleable.SuperTextView_stv_leftBottomText));
        setText(rightText, a.getString(R.styleable.SuperTextView_stv_rightText));
        switchView.setVisibility(a.getBoolean(R.styleable.SuperTextView_stv_useSwitch, false) ? VISIBLE : GONE);
        switchView.setChecked(a.getBoolean(R.styleable.SuperTextView_stv_switchChecked, false));
        a.recycle();

        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (switchCheckedChangeListener != null) {
                switchCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        setText(leftText, text);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        setText(leftTopText, text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        setText(leftBottomText, text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        setText(rightText, text);
        return this;
    }

    public SuperTextView setLeftTopTextIsBold(boolean bold) {
        leftTopText.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        leftText.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public SwitchCompat getSwitch() {
        return switchView;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        this.switchCheckedChangeListener = listener;
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener(this));
        return this;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }
}
