/*
 * Shows a vertical list of installed apps, each with a notification switch. onCreate shows a
 * loading dialog and hands the data load to a single-thread executor. The executor builds the list
 * through LN_PushConfig and writes each entry's state to the NotificationManager. It then posts
 * back to the UI thread, which stores the list, builds an LN_PushAdapt and dismisses the dialog.
 * Each onResume re-reads every listed app's notification state from the system, writes it back,
 * and rebuilds the adapter from the stored list.
 */
package com.tallalix.sc.light.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.common.view.C_LoadingDialog;
import com.tallalix.sc.light.Light_AppInfo;
import com.tallalix.sc.light.R;
import com.tallalix.sc.light.setting.LN_NotificationRecommendActivity;

import java.util.List;

public class LN_PushActivity extends C_GlobalActivity {
    private RecyclerView mList;
    private LN_PushAdapt notifyAdapt;
    /**
     * Stays null until the background load posts its result, and is assigned only on the UI
     * thread, so onResume and the posted result never write it concurrently.
     */
    private List<Light_AppInfo> appDataList;
    private C_LoadingDialog loadingDialog = null;

    private FrameLayout mFeedContainer;

    /**
     * Nulling the field after dismiss makes the next showLoadingDialog create a new dialog, and
     * makes a second call here do nothing.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void loadNativeAds() {
    }

    /**
     * Runs on the worker thread and pushes each app's state, as read when the list was built, to
     * the NotificationManager, so the system setting matches what the rows will show; a null or
     * empty list does nothing.
     */
    private void setDefaultState(List<Light_AppInfo> appDataList) {
        LN_PushReflection pr = new LN_PushReflection();
        if (appDataList != null && appDataList.size() > 0) {
            for (Light_AppInfo ad : appDataList) {
                boolean state = ad.getState();
                L_Log.logI("LN_PushActivity setDefaultState pkgname = " + ad.getPkgName() + ", state == " + state);
                pr.setNotificationsEnabledForPackage((NotificationManager) (this.getSystemService(Context.NOTIFICATION_SERVICE)), ad.getPkgName(), ad.getState());
            }
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new C_LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Makes each entry follow any change to notification permissions made while the activity was
     * paused, then writes the read value straight back through setNotificationsEnabledForPackage.
     * If the list is still null, as it may be on the first resume before the background load has
     * posted, the loop is skipped and the adapter is built from that null list.
     */
    private void updateState(List<Light_AppInfo> appDataList) {
        LN_PushReflection pr = new LN_PushReflection();
        NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != appDataList && appDataList.size() > 0) {
            for (Light_AppInfo ad : appDataList) {
                int uid = pr.getAppUid(ad.getPkgName());
                boolean isSet = pr.checkSystemAppNotificationState(notifyManager, ad.getPkgName(), uid);
                if (isSet) {
                    ad.setState(true);
                } else {
                    ad.setState(false);
                }
                L_Log.logI("LN_PushActivity updateState pkgname = " + ad.getPkgName() + ", state == " + ad.getState());

                pr.setNotificationsEnabledForPackage(notifyManager, ad.getPkgName(), ad.getState());
            }
        }
        // Replaces whatever adapter hideDialogAndSetAdapter or an earlier resume installed, so the
        // rows reflect the states just read.
        notifyAdapt = new LN_PushAdapt(this, appDataList);
        mList.setAdapter(notifyAdapt);
        notifyAdapt.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ln_layout_push_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mList = findViewById(R.id.ln_push_list);
        mFeedContainer = findViewById(R.id.feedContainer);
        // The ad load is requested only when both HCManager teen checks return false.
        if (!HCManager.getInstance().isTeenEnable(this) && !HCManager.getInstance().isTeenPhoneSupport()){
            loadNativeAds();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(manager);
        showLoadingDialog();

        // The load queries every installed package, so it runs off the UI thread; its result comes
        // back through runOnUiThread in loadDataAndPostResult.
        C_Thread_Manager.getInstance(getApplicationContext()).getSingleThreadExecutor().execute(() -> loadDataAndPostResult(LN_PushActivity.this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_common_set, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the
        // finishing activity's window.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.notification_common_set) {
            LN_NotificationRecommendActivity.startAction(this);
        }
        // The item is still passed to super after handling, so other items, such as the home-up
        // arrow enabled in onCreate, reach the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateState(appDataList);
    }

    /**
     * Takes the activity explicitly because it is called from a lambda inside a static method.
     */
    private static void hideDialogAndSetAdapter(LN_PushActivity activity) {
        activity.hideLoadingDialog();
        activity.mList.setAdapter(activity.notifyAdapt);
    }

    /**
     * Runs on the single-thread executor. The fields are set on the UI thread when runOnUiThread
     * posts the result.
     */
    private static void loadDataAndPostResult(LN_PushActivity activity) {
        // Can return null when no installed packages are reported; setDefaultState then does
        // nothing, and the adapter receives null.
        List<Light_AppInfo> list = LN_PushConfig.getInstance().getAppDataList(activity);
        activity.setDefaultState(list);
        activity.runOnUiThread(() -> {
            // The fields are written inside the posted runnable so that this write and onResume
            // both happen on the UI thread.
            activity.appDataList = list;
            activity.notifyAdapt = new LN_PushAdapt(activity, list);
            hideDialogAndSetAdapter(activity);
        });
    }
}
