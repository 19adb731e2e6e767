/*
 * Bottom-anchored dialog that asks the user to type the characters shown in a captcha image and
 * runs the confirm listener supplied by the installer activity only when they match. onCreate sets
 * the layout, sizes the window and has the image and the refresh text each draw a new captcha from
 * the shared CaptchaGenerator. The OK button compares the input with that generator's current
 * code.
 */
package com.obtezo.security.service.packageinstaller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.ddu.security.R;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import actions.BackAction;

public final class VerifyCodeDialog extends Dialog {

    public final Context context;
    public final View.OnClickListener confirmListener;

    public EditText codeInput;
    public ImageView captchaImage;
    public TextView refreshView;

    /**
     * Required input length; the OK check rejects any other length before the text comparison can
     * pass.
     */
    public int codeLength = 4;

    public int layoutRes = 0;

    /**
     * Outside touches don't close the dialog. The BackAction must be a View.OnClickListener for
     * the assignment below to compile.
     */
    public VerifyCodeDialog(PackageInstallerActivity context, BackAction onConfirmClickListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.layoutRes = R.layout.pi_custom_dialog;
        this.confirmListener = onConfirmClickListener;
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus the pi_dp_16 dimension on each side. With bottom
        // gravity, lp.y raises the dialog by pi_custom_dialog_bottom above the bottom edge of the
        // screen.
        lp.width = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.pi_dp_16) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = context.getResources().getDimensionPixelSize(R.dimen.pi_custom_dialog_bottom);

        window.getDecorView().setPaddingRelative(0, 0, 0, 0);
        window.setAttributes(lp);

        codeInput = ((EditText) findViewById(R.id.et_verify_code));
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();

        // 显示软键盘
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard request waits 200 ms after the dialog is shown, so the focused
                // input view is already on screen when showSoftInput runs.
                codeInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) codeInput.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(codeInput,InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 200);
            }
        });

        captchaImage = ((ImageView) findViewById(R.id.im_verify_generate));
        refreshView = ((TextView) findViewById(R.id.tv_click_refresh));
        // A first captcha is drawn on create; tapping the refresh text or the image replaces it
        // with a new bitmap.
        captchaImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());
            }
        });

        captchaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());
            }
        });

        findViewById(R.id.internal_alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.internal_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match ignores case and needs exactly codeLength characters. With codeLength
                // 4, input "aB3x" passes against a code of "AB3X", while "aB3" fails on length
                // alone.
                boolean e = !TextUtils.isEmpty(codeInput.getText());
                boolean l = codeInput.getText().length() == codeLength;
                boolean s = codeInput.getText().toString().toLowerCase().
                        equals(CaptchaGenerator.getInstance().code.toLowerCase());
                if (e && l && s) {
                    // The confirm listener runs before the dismiss. On a mismatch the dialog stays
                    // open with the same captcha, and only a toast and an error event follow.
                    confirmListener.onClick(v);
                    dismiss();
                    DataStatisticsManager.onEventObject(context, "package_instal_success");
                } else {
                    Toast.makeText(context, context.getResources()
                            .getString(R.string.pi_dialog_verify_error_tips),Toast.LENGTH_SHORT).show();
                    DataStatisticsManager.onEventObject(context, "package_instal_error");
                }
            }
        });
    }

}
