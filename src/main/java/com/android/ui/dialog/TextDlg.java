/*
 * Shows a titled message dialog built on CommonDialog and passes its OK and cancel clicks on to
 * the given callback. The content is built in onCreate from the fields the constructors store, and
 * custom button labels replace CommonDialog's defaults only when they are non-empty.
 */
package com.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.battery.R;
import com.android.common.dialog.CommonDialog;

/**
 * 对话框
 *
 */
public class TextDlg extends CommonDialog {
    private String title;
    private String text;
    private String btnok;
    private String btncancel;

    /**
     * Both button labels stay null, so the default names remain; the callback must be non-null
     * because both click handlers call it.
     */
    public TextDlg(@NonNull Context context, String title, String string, CommonDialog.Callback callback) {
        super(context);
        this.title = title;
        this.text = string;
        this.callback = callback;
    }

    @Override
    public boolean clickCancle() {
        callback.onCancle();
        return true;
    }


    @Override
    public boolean clickOk() {
        callback.onOk();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.bat_text_dlg_content, null);
        setTitles(title);
        setContent(contentView);
        // This lookup comes after setContent, which has to run first for the content view to be
        // found.
        TextView textView = (TextView) findViewById(R.id.content);
        textView.setText(text);

        if (!TextUtils.isEmpty(btnok)) {
            setOkName(btnok);
        }
        if (!TextUtils.isEmpty(btncancel)) {
            setCancelName(btncancel);
        }
    }


    /**
     * Works like the four-argument constructor but also takes button labels; a null or empty label
     * is skipped in onCreate.
     */
    public TextDlg(@NonNull Context context, String title, String string, String btnok, String btncancel, CommonDialog.Callback callback) {
        super(context);
        this.title = title;
        this.text = string;
        this.callback = callback;
        this.btnok = btnok;
        this.btncancel = btncancel;
    }
}
