/*
 * A two-button prompt whose title and message are given at construction and applied in onCreate,
 * once the views exist. Both buttons dismiss the dialog and then, if a callback was supplied,
 * report onOk or onCancle. With a null callback, a click only closes the dialog. Unlike
 * CommonDialog, the dialog cannot be kept open: every click closes it.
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

public class PermissionDialog  extends BaseDialog {
    private TextView title;
    private TextView content;
    private ConstraintLayout container;
    public Callback callback;
    private String strTitle;
    private String strContent;

    /**
     * The strings are held until onCreate, because the text views that receive them do not exist
     * before then.
     */
    public PermissionDialog(@NonNull Context context, String title, String content, Callback callback) {
        super(context);
        this.callback = callback;
        this.strTitle = title;
        this.strContent = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.permission_common_dialog, null);
        setContentView(v);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        title = findViewById(R.id.usertitle);
        container = findViewById(R.id.container);
        content = findViewById(R.id.tv_content);
        title.setText(strTitle);
        content.setText(strContent);
        // Dismissal is requested before the callback runs, so the dialog closes even when no
        // callback is set or the callback throws.
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onOk();
                }
            }
        });
        // Cancel follows the same order as OK: dismiss first, then notify the callback if one is
        // set.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancle();
                }
            }
        });
    }

    public interface Callback {
        void onOk();
        void onCancle();
    }
}
