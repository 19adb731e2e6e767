/*
 * Shows a dialog-styled screen announcing that a new version is ready. show() launches it through
 * an implicit action limited to this app's package and passes the version name. onCreate reads the
 * stored update info from UpdateSelfUtil.getNewInfo, fills the icon, titles, version line and
 * changelog, and wires the buttons. "Update now" calls FileManager.startInstall and closes the
 * screen, while "exit" only closes it. Any exception during setup is logged and the activity
 * finishes instead of showing a half-built screen.
 */
package com.tallalix.updateself.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.updateself.R;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.TextHelper;
import com.tallalix.updateself.helper.UpdateSelfUtil;

public class UpdateCheckDialogActivity extends Activity {
    public Context mApp;

    /**
     * Makes the status and navigation bars transparent and lets the layout extend behind them. The
     * translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
     * setStatusBarColor and setNavigationBarColor have no effect without that flag.
     */
    private void setStatusNavBarColor(Activity activity) {
        Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Calls setPackage so the action resolves only within this app. NEW_TASK is required because
     * the caller may be a non-activity context such as a service or receiver.
     */
    public static void show(Context from, String versionname) {
        Logcat.d("TallalixLiteOdm",">>>>>>>>intall UpdateCheckDialogActivity show= ");
        Intent intent = new Intent("com.tallalix.updateself.activity.CheckDialogActivity");
        intent.setPackage(UpdateSelfUtil.getPackageName(from.getApplicationContext()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("versionname", versionname);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setStatusNavBarColor(this);
            mApp = this.getApplicationContext();
            View view = View.inflate(this, R.layout.update_self_check_dialog_content,null);
            setContentView(view);

            // If no update info is stored, the field reads further down throw, and the catch block
            // then closes the activity.
            HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mApp);

            Intent intent = getIntent();
            String versionname = "";
            if (intent == null) {
                versionname = "";
            } else {
                versionname = intent.getStringExtra("versionname");
            }

            ImageView applogo = (ImageView)view.findViewById(R.id.app_icon);
            applogo.setImageResource(UpdateSelfUtil.readDefaultIcon(this));

            TextView appname = (TextView)view.findViewById(R.id.appname);
            appname.setText(mApp.getString(R.string.updateself_verison_update_title));

            TextView title = (TextView)view.findViewById(R.id.title);
            title.setText(mApp.getString(R.string.updateself_find_verison_update));

            TextView appversion = (TextView)view.findViewById(R.id.appversion);
            // Joins the version name and the stored version code; for example, "2.1" and 35 give
            // "V2.1_35".
            appversion.setText("V" + versionname + "_" + info.verCode);

            TextView messageText = (TextView)view.findViewById(R.id.message);
            messageText.setText(TextHelper.formatChangelog(info.dContent));
            // Line count is only known after layout, so the check is posted to run after the view
            // is measured. A changelog that wraps to several lines is left-aligned, while a single
            // line keeps the layout's own gravity.
            messageText.post(new Runnable() {
                @Override
                public void run() {
                    Logcat.d("TallalixLiteOdm",">>>>>>>>intall onCreate messageText.getLineCount()= " + messageText.getLineCount());
                    if (messageText.getLineCount() > 1)
                        messageText.setGravity(Gravity.LEFT);
                }
            });

            String updateText=mApp.getString(R.string.updateself_update_now);
            TextView btnUpdate = (TextView)view.findViewById(R.id.update);
            if (btnUpdate != null) {
                btnUpdate.setText(updateText);
                btnUpdate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Starts the install with the application context, because this activity
                        // finishes immediately afterwards.
                        FileManager.startInstall(mApp);
                        UpdateCheckDialogActivity.this.finish();
                    }
                });
            }
            String exitText=mApp.getString(R.string.updateself_exit);
            TextView btnCancel = (TextView)view.findViewById(R.id.cancel);
            if(btnCancel != null) {
                btnCancel.setText(exitText);
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    UpdateCheckDialogActivity.this.finish();
                    }
                });
            }
        } catch (Exception e) {
            Logcat.e("TallalixLiteOdm", "UpdateCheckDialogActivity err:" + e);
        finish();
        }
        // This runs even after the catch block has called finish. It stops a tap outside the
        // dialog from closing it, so only the two buttons can.
        setFinishOnTouchOutside(false);
    }
}
