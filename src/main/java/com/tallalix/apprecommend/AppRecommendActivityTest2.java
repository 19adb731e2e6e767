/*
 * Shows a list of recommended apps, lets the user open an item's detail screen or start its
 * download, and reports exposure and click tracking data. onCreate requests the data. The callback
 * hands the response to upDateUi, which posts work to the UI thread, where bindAppList builds the
 * adapter and attaches the two click handler objects. Those handlers call back into the static
 * entry points, which forward to the private click methods. Between onResume and onStop, a
 * self-reposting Handler message redraws every row every two seconds.
 */
package com.tallalix.apprecommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.v_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tallalix.apprecommend.adapt.AppRecommendAdapter;
import com.tallalix.apprecommend.bean.AppRecommendCallback;
import com.tallalix.apprecommend.bean.AppRecommendReportBean;
import com.tallalix.apprecommend.bean.AppRecommendResponseBean;
import com.tallalix.apprecommend.utils.AppRecommendReportUtil;
import com.tallalix.apprecommend.utils.AppRecommendUtils;
import com.tallalix.sc.common.utils.CommonDownloadManager;
import com.tallalix.sc.common.utils.CommonPackage;
import com.tallalix.sc.common.utils.CommonSharedP;

import java.util.ArrayList;
import java.util.List;

public class AppRecommendActivityTest2 extends AppCompatActivity {
    /**
     * Set once in onCreate from the list layout; bindAppList and the handler both dereference it,
     * so neither may run before onCreate.
     */
    public RecyclerView recyclerView;
    /**
     * Gates the refresh loop: onResume sets it and onStop clears it. While it is false, the next
     * message is consumed without a repost, which ends the loop.
     */
    public boolean needUpdate = false;
    // Refreshes the list every two seconds while needUpdate is set.
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Reposting before the redraw keeps the two-second cadence. Once needUpdate is false,
            // no new message is queued and that chain stops.
            if (AppRecommendActivityTest2.this.needUpdate) {
                sendEmptyMessageDelayed(0, 2000L);
                // No adapter exists until a response has been bound, so early ticks only
                // reschedule.
                if (AppRecommendActivityTest2.this.recyclerView.getAdapter() != null) {
                    AppRecommendActivityTest2.this.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * The detail screen receives only this string, under the app_recommend_detail key.
     */
    private void goToDetail(String str) {
        Intent intent = new Intent(this, AppRecommendDetailActivity.class);
        intent.putExtra("app_recommend_detail", str);
        startActivity(intent);
    }

    private void bindAppList(AppRecommendResponseBean appRecommendResponseBean) {
        // getData() is dereferenced directly, so a response without a data object throws here. A
        // null app list just leaves the screen empty.
        List<AppRecommendResponseBean.DataBean.AppListBean> appList = appRecommendResponseBean.getData().getAppList();
        if (appList != null) {
            AppRecommendAdapter appRecommendAdapter = new AppRecommendAdapter(appList);
            // Orientation 1 is RecyclerView.VERTICAL and reverse is false, giving a top-to-bottom
            // list.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            this.recyclerView.setAdapter(appRecommendAdapter);
            // Both handlers capture the same list that was passed to the adapter, so the position
            // reported by a click indexes that list.
            appRecommendAdapter.setOnItemChildClickListener(new ItemChildClickHandler(this, appList));
            appRecommendAdapter.setOnItemClickListener(new ItemClickHandler(this, appList));
            // Every listed app adds one entry, even when its track data is null. The collected
            // list is therefore empty only when the app list is empty, and one exposure report
            // covers all rows at once.
            ArrayList<String> arrayList = new ArrayList<>();
            for (AppRecommendResponseBean.DataBean.AppListBean appListBean : appList) {
                arrayList.add(appListBean.getTrackData());
            }
            if (!arrayList.isEmpty()) {
                AppRecommendReportUtil.report(new AppRecommendReportBean(this, arrayList, "reportExposure"));
            }
        }
    }

    /**
     * Only the position is used: the item at i supplies the track data that identifies it on the
     * detail screen.
     */
    private void handleItemClick(List list, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        goToDetail(((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getTrackData());
    }

    private void handleInstallClick(List list, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child clicks from other views in the row are ignored; only the install button acts.
        if (view.getId() == R.id.recommend_install) {
            // When the button already shows the fixed "打开" label, the package is launched and no
            // download or report happens.
            if (((TextView) view).getText().equals("打开")) {
                CommonPackage.startAppFromPackageName(this, ((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getPkgName());
                return;
            }
            // The app_recommend preferences map each download URL to its download id, with 0
            // meaning none is recorded. A nonzero id means a download was already started, so the
            // tap does nothing.
            long j = CommonSharedP.get(this, "app_recommend", ((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getDownUrl(), 0L);
            if (j == 0) {
                Context context = this;
                long download = CommonDownloadManager.download(context, ((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getDownUrl(), ((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getPkgName(), false, false);
                // Only a result other than -1 is recorded. With -1, nothing is stored or reported,
                // so j stays 0 and a later tap tries again.
                if (download != -1) {
                    // Two entries link the download both ways: URL to id, and id (as a string key)
                    // to track data. For example, if download returns 42, the prefs gain url=42
                    // and "42"=the item's track data, and a second tap reads j=42 and skips.
                    CommonSharedP.set(context, "app_recommend", ((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getDownUrl(), download);
                    CommonSharedP.set(context, "app_recommend", Long.toString(download), ((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getTrackData());
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(((AppRecommendResponseBean.DataBean.AppListBean) list.get(i)).getTrackData());
                    AppRecommendReportUtil.report(new AppRecommendReportBean(AppRecommendActivityTest2.this, arrayList, "reportClick900"));
                }
            }
        }
    }

    /**
     * Views may only be changed on the main thread. runOnUiThread runs the runnable at once when
     * already on that thread and posts it otherwise.
     */
    private void upDateUi(AppRecommendResponseBean appRecommendResponseBean) {
        runOnUiThread(new v_2(6, this, appRecommendResponseBean));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_recommend_list);
        this.recyclerView = (RecyclerView) findViewById(R.id.list);
        // On failure the callback does nothing, so the list simply stays empty.
        AppRecommendUtils.getAppRecommend(this, 5, 3, new AppRecommendCallback<AppRecommendResponseBean>() {
            @Override // com.tallalix.apprecommend.bean.AppRecommendCallback
            public void onFailure() {
            }

            @Override // com.tallalix.apprecommend.bean.AppRecommendCallback
            public void onResponse(AppRecommendResponseBean appRecommendResponseBean) {
                AppRecommendActivityTest2.this.upDateUi(appRecommendResponseBean);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and runnable, so no refresh tick runs after
        // the activity is destroyed.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.needUpdate = true;
        // handleMessage does not check the what value of 100; any message starts the loop, and
        // each onResume queues one more.
        this.handler.sendEmptyMessageDelayed(100, 2000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the flag is cleared; an already queued message still arrives once, then ends the
        // loop without reposting.
        this.needUpdate = false;
    }

    // Entry points used by the listener and runnable classes.
    public static void openDetail(AppRecommendActivityTest2 test, List list, BaseQuickAdapter adapter, View view, int i) {
        test.handleItemClick(list, adapter, view, i);
    }

    /**
     * Called from ItemChildClickHandler for any child click in a row; handleInstallClick filters
     * by view id.
     */
    public static void onInstallClick(AppRecommendActivityTest2 test, List list, BaseQuickAdapter adapter, View view, int i) {
        test.handleInstallClick(list, adapter, view, i);
    }

    /**
     * Runs bindAppList, which touches views, so callers must be on the main thread.
     */
    public static void showAppList(AppRecommendActivityTest2 test, AppRecommendResponseBean bean) {
        test.bindAppList(bean);
    }
}
