/*
 * An abstract confirm dialog. onCreate inflates the shared common_dialog layout, stretches the
 * window to full width, finds the title, the content container and the two buttons, and wires up
 * the buttons. A click runs the subclass's clickOk or clickCancle and closes the dialog only if
 * that returns true, so a subclass can keep it open, for example when input is invalid. The
 * setters use views found in onCreate, so they must be called after the dialog is created or they
 * throw NullPointerException.
 */
package com.android.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.common.R;

public abstract class CommonDialog extends BaseDialog {
    private TextView title;
    private TextView btnOk;
    private TextView btnCancel;
    private ConstraintLayout container;
    public Callback callback;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    private void handleOkClick(View v) {
        if (clickOk()) {
            dismiss();
        }
    }

    public abstract boolean clickOk();

    private void handleCancelClick(View v) {
        if (clickCancle()) {
            dismiss();
        }
    }

    public abstract boolean clickCancle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.common_dialog, null);
        setContentView(v);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        title = findViewById(R.id.usertitle);
        container = findViewById(R.id.container);
        btnOk = findViewById(R.id.ok);
        btnOk.setOnClickListener(new ClickRouter(this, 0));
        btnCancel = findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new DispatchClickListener(this, 0));
    }

    public void setCancelName(String name) {
        btnCancel.setText(name);
    }

    public void setOkName(String name) {
        btnOk.setText(name);
    }

    public void setTitles(String name) {
        title.setText(name);
    }

    /**
     * Each call appends a view to the container, so calling this twice shows both views.
     */
    public void setContent(View v) {
        container.addView(v);
    }

    /**
     * These static entry points let listener classes outside this type reach the private handlers;
     * DispatchClickListener with source ID 0 calls dispatchCancelClick.
     */
    public static void dispatchCancelClick(CommonDialog dialog, View v) {
        dialog.handleCancelClick(v);
    }

    public static void dispatchOkClick(CommonDialog dialog, View v) {
        dialog.handleOkClick(v);
    }

    public interface Callback {
        void onOk();

        void onCancle();
    }

}
