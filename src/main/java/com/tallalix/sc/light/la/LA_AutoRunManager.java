/*
 * Shows the apps that receive the boot-completed broadcast and lets the user switch each one's
 * autostart state. Each resume posts a delayed load message to mHandler, which starts
 * AsyncTaskLoad. Its background step builds and sorts the list in getAdapterListData2, and
 * onPostExecute returns the result as a refresh message that swaps listViewRes and redraws
 * AutoRunningAdapter. A row tap or switch flip updates the item's state and sends the package with
 * an isFilter flag through startSCService. Turning an app on may first open a confirmation dialog
 * from LA_RebootApplicationUtils, whose answer comes back through changedata.
 */
package com.tallalix.sc.light.la;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.Light_AppInfo;
import com.tallalix.sc.light.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class LA_AutoRunManager extends C_GlobalActivity implements View.OnClickListener, LA_RebootApplicationUtils.DialogInterfaceCallBack {
    /**
     * Message codes for mHandler: 1 starts a background load, and 2 carries its finished list in
     * msg.obj.
     */
    private static final int DOLOAD_DATA_WHAT = 1;
    private static final int REFRESH_DATA_WHAT = 2;
    public AutoRunningAdapter mAutoRunningAdapter;
    public ListView autorun_list;
    /**
     * The one list read by the adapter, both toggle paths and changedata, so its positions must
     * match the rows on screen; it is replaced whole on each refresh and set to null in onDestroy.
     */
    private List<Light_AppInfo> listViewRes = new ArrayList<>();
    private Activity mActivity;
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mAutorunAss;
    /**
     * Bound to the looper of the thread that builds the activity, so the load is started and the
     * list swapped there, never on the loader thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == DOLOAD_DATA_WHAT) {
                doAsyncTask(LA_AutoRunManager.this);
            }
            if (msg.what == REFRESH_DATA_WHAT) {
                mRelativeLayout.setVisibility(View.GONE);
                if (mAutoRunningAdapter != null) {
                    // The whole list is replaced and the adapter told, even when it is empty. An
                    // empty result hides the loading view but leaves the list's visibility as it
                    // was.
                    listViewRes = (ArrayList<Light_AppInfo>) msg.obj;
                    mAutoRunningAdapter.notifyDataSetChanged();
                    if (listViewRes.size() > 0) {
                        autorun_list.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.la_autorun_layout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mActivity = this;
        initView();
        // Registers this activity as the dialog's callback, so a confirmed dialog lands in
        // changedata with the row position.
        LA_RebootApplicationUtils.getInstance().setDialogInterfaceCallBack(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAutoRunningAdapter != null) {
            listViewRes = null;
        }
        listViewRes = null;
        if (mHandler != null) {
            // Dropping queued messages keeps a pending load or refresh from running after the
            // fields below are cleared.
            mHandler.removeCallbacksAndMessages(null);
        }
        mActivity = null;
        if (autorun_list != null) {
            autorun_list = null;
            mAutoRunningAdapter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads after 300 ms, so every return to the screen rebuilds the list and
        // its switch states.
        mHandler.sendEmptyMessageDelayed(DOLOAD_DATA_WHAT, 300);
    }

    /**
     * Keeps one row per distinct boot-receiver package: a package listed in the server config is
     * kept when its show flag is non-zero, and an unlisted one only when it is in the installed
     * set. Example: config {a: show 0, b: show 1}, receivers a, b, c, d, installed {c}: a is
     * dropped, b is kept even if not installed, c is kept, d is dropped. Packages the
     * PackageManager cannot resolve are logged and skipped.
     */
    private List<Light_AppInfo> getAdapterListData2(Context context) {
        List<Light_AppInfo> dataList = new ArrayList<Light_AppInfo>();
        HashSet<String> hashSet = new HashSet<>();
        //配置文件中过滤的包名
        Set<String> strings = LA_Utils.getInstance().getFiltPkgs(this);
        //sp 保存的开机自启应用
        Map<String, C_ServerResponse.DataBean.AsBean> asBeanMap = new HashMap<>();
        //网络返回的开机自启应用列表
        List<C_ServerResponse.DataBean.AsBean> list = C_Server_Config_Util.getSecurityAutoNetSP(context);
        L_Log.logD("getAdapterListData2 -> get fro sp(from net data), data size:" + (list != null ? list.size() : null));
        if (list != null && list.size() > 0) {
            for (C_ServerResponse.DataBean.AsBean asBean : list) {
                // A later config entry for the same package overwrites an earlier one.
                asBeanMap.put(asBean.getPkg(), asBean);
            }
        }
        Light_AppInfo appInfo = null;
        // 系统开机自启动应用
        List<ResolveInfo> resolveInfoList = LA_Utils.getInstance().getAllBootCompletedComponentName(context);
        //系统开机自启动应用包名集合
        HashSet<String> bootComSet = new HashSet<>();
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                // The set folds several receivers from one package into a single row.
                bootComSet.add(resolveInfo.activityInfo.packageName);
            }
        }
        //系统安装应用集合
        HashSet<String> installPkgSet = LA_Utils.getInstance().getInstallPkg(context);
        if (bootComSet.size() > 0) {
            for (String pkg : bootComSet) {
                if (asBeanMap.containsKey(pkg)) {
                    if (asBeanMap.get(pkg).getShow() == 0) {//非0是显示，0是隐藏；isFilter true 代表开关打开
                        L_Log.logD("getAdapterListData2 -> " + pkg + " is in sharePrefrece and isn't shown ,the app is seted");
                        continue;
                    } else {
                        try {
                            L_Log.logD("getAdapterListData2 -> " + pkg + " is in sharePrefrece and is shownn ,the app is seted");
                            boolean isFilter;
                            // True unless the configured filter set contains the package; a null
                            // or empty set makes it true for every package.
                            isFilter = (strings == null || strings.size() <= 0 || !strings.contains(pkg)) ? true : false;
                            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                            appInfo = new Light_AppInfo(getPackageManager(), applicationInfo, isFilter);
                            dataList.add(appInfo);
                        } catch (PackageManager.NameNotFoundException e) {
                            L_Log.logE("Light_AutoStart-> getPushAppLists err:" + e.toString());
                        }
                    }
                } else {
                    if (installPkgSet.contains(pkg)) {//系统没有，并且需要正常显示的情况下
                        try {
                            L_Log.logD("getAdapterListData2 -> " + pkg + " is data app and is shownn ,the app isn't seted");
                            boolean isFilter;
                            isFilter = (strings == null || strings.size() <= 0 || !strings.contains(pkg)) ? true : false;
                            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                            appInfo = new Light_AppInfo(getPackageManager(), applicationInfo, isFilter);
                            dataList.add(appInfo);
                        } catch (PackageManager.NameNotFoundException e) {
                            L_Log.logE("Light_AutoStart-> getPushAppLists err:" + e.toString());
                        }
                    } else {
                        L_Log.logD("getAdapterListData2 -> " + pkg + " is system app and isn't shownn ,the app isn't seted");
                    }
                }
            }
        }
        //已打开的排在前面，其余按名称排序
        Collections.sort(dataList, new ComparatorNames(appInfo, context));
        L_Log.logD("getAdapterListData2 -> dataList=" + dataList.size());
        return dataList;
    }

    private void initView() {
        mRelativeLayout = (RelativeLayout) findViewById(R.id.ar_autorun_relativelayout_id);
        autorun_list = (ListView) findViewById(R.id.autorun_list);
        mAutoRunningAdapter = new AutoRunningAdapter(this);
        autorun_list.setAdapter(mAutoRunningAdapter);
        autorun_list.setOnItemClickListener(itemListion);

        mAutorunAss = (RelativeLayout) findViewById(R.id.la_autorun_association);
        // The association entry is shown, and only then made clickable, when LA_AssociationUtils
        // reports true.
        boolean gotAssState = LA_AssociationUtils.getAsState(this);
        if (gotAssState) {
            mAutorunAss.setOnClickListener(this);
            mAutorunAss.setVisibility(View.VISIBLE);
        } else {
            mAutorunAss.setVisibility(View.GONE);
        }
    }

    public List<ResolveInfo> res = new ArrayList<>();
    /**
     * Turning an item off takes effect at once: the state is cleared first and the service gets
     * isFilter true. Turning one on either opens the confirmation dialog, leaving the state
     * untouched until changedata runs, or, when getCheckDefault is false, sets it and sends
     * isFilter false, since state is false on this branch.
     */
    public AdapterView.OnItemClickListener itemListion = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String pkgName = listViewRes.get(position).getPkgName();
            boolean state = listViewRes.get(position).getState();
            if (state) {
                //白名单的需要先把状态改
                listViewRes.get(position).setState(false);
                startSCService(pkgName, state);
                mAutoRunningAdapter.notifyDataSetChanged();
            } else {

                if (LA_RebootApplicationUtils.getInstance().getCheckDefault(LA_AutoRunManager.this)) {
                    LA_RebootApplicationUtils.getInstance().markSureDialog(LA_AutoRunManager.this, position);
                } else {
                    listViewRes.get(position).setState(!state);
                    startSCService(pkgName, state);
                    mAutoRunningAdapter.notifyDataSetChanged();
                }
            }

        }
    };

    /**
     * Reads rows straight from the outer listViewRes, so a newly assigned list shows only after
     * notifyDataSetChanged.
     */
    public class AutoRunningAdapter extends BaseAdapter {
        public List<ResolveInfo> mRes = new ArrayList<ResolveInfo>();
        private LayoutInflater lay;
        private Activity mAct;

        public AutoRunningAdapter(Activity AutoBoot) {
            mAct = AutoBoot;
            lay = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listViewRes.size();
        }

        @Override
        public Object getItem(int position) {
            return listViewRes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions in listViewRes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // A row is inflated only when no recycled view is offered.
                view = lay.inflate(R.layout.la_autorunning_layout, null);

            }

            ImageView pIcon = (ImageView) view.findViewById(R.id.permission_app_icon);
            TextView pName = (TextView) view.findViewById(R.id.permission_app_name);
            Switch pPer = (Switch) view.findViewById(R.id.permission_app_checkbox);
            pIcon.setImageDrawable(listViewRes.get(position).getIcon());
            pName.setText(listViewRes.get(position).getTitle());

            // The old listener is removed before setChecked; otherwise binding a recycled row
            // would fire the previous row's listener and toggle that package.
            pPer.setOnCheckedChangeListener(null);
            pPer.setChecked(listViewRes.get(position).getState());
            // The decision uses the stored state, not hasChecked, and follows the row-click path:
            // on to off at once with isFilter true, off to on through the dialog or directly with
            // isFilter false.
            pPer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton pCompoundButton,
                                             boolean hasChecked) {
                    String pkgName = listViewRes.get(position).getPkgName();
                    boolean state = listViewRes.get(position).getState();
                    L_Log.logI("setOnCheckedChangeListener = " + hasChecked);
                    if (state) {
                        //白名单的需要先把状态改
                        listViewRes.get(position).setState(false);
                        startSCService(pkgName, true);
                        notifyDataSetChanged();
                    } else {

                        if (LA_RebootApplicationUtils.getInstance().getCheckDefault(mAct)) {
                            LA_RebootApplicationUtils.getInstance().markSureDialog(mAct, position);
                        } else {
                            listViewRes.get(position).setState(true);
                            startSCService(pkgName, false);
                            notifyDataSetChanged();
                        }
                    }
                }

            });
            pPer.setTag(pName);
            return view;
        }
    }

    /**
     * Puts the package name and flag under the keys packageName and isFilter into the intent from
     * getServiceIntent(5201) and starts it with mActivity as context; callers pass true when
     * turning an app off and false when turning it on.
     */
    private void startSCService(String pkgName, boolean state) {
        Intent intent = C_SC_Service_Communication.getServiceIntent(5201);
        intent.putExtra("packageName", pkgName);
        intent.putExtra("isFilter", state);
        C_SC_Service_Communication.startServiceForIntent(mActivity, intent);
    }


    /**
     * Confirmation-dialog callback for the row at position: the stored state is set to the answer,
     * and only a true answer sends isFilter false, as in the direct enable path; false just
     * redraws.
     */
    @Override
    public void changedata(int position, boolean state) {

        L_Log.logI("changedata state = " + state + "\t position = " + position + "\t pkg = " + listViewRes.get(position).getPkgName());
        listViewRes.get(position).setState(state);

        if (state) {
            startSCService(listViewRes.get(position).getPkgName(), false);
            mAutoRunningAdapter.notifyDataSetChanged();
        } else {
            mAutoRunningAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Each call builds a fresh task, which starts in PENDING status, and runs it on a newly
     * created cached thread pool.
     */
    public void doAsyncTask(Activity activity) {
        AsyncTaskLoad asyncTaskLoad = new AsyncTaskLoad(activity);
        if (asyncTaskLoad.getStatus() != AsyncTask.Status.RUNNING) {
            asyncTaskLoad.executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    public class AsyncTaskLoad extends AsyncTask<Void, Void, List<Light_AppInfo>> {

        private Activity mAct;

        public AsyncTaskLoad(Activity activity) {
            mAct = activity;
        }

        @Override
        public List<Light_AppInfo> doInBackground(Void... params) {
            return getAdapterListData2(mAct);
        }

        @Override
        public void onPostExecute(List<Light_AppInfo> result) {
            super.onPostExecute(result);
            Message message = Message.obtain();
            message.what = REFRESH_DATA_WHAT;
            message.obj = result;
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }

        }

    }

    /**
     * Orders enabled items first, then by trimmed title with a collator for Locale.CHINA. Example:
     * states true and false give state2 - state1 = 0 - 1 = -1, so the enabled item sorts first;
     * equal states fall through to the collator.
     */
    public class ComparatorNames implements Comparator<Light_AppInfo> {
        public RuleBasedCollator collator;

        public ComparatorNames(Light_AppInfo inside, Context context) {
            collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        }

        @Override
        public int compare(Light_AppInfo object1, Light_AppInfo object2) {
            int state1 = object1.getState() ? 1 : 0;
            int state2 = object2.getState() ? 1 : 0;
            int subState = state2 - state1;
            if (subState == 0) {
                String firstString = object1.getTitle().trim();
                String secondString = object2.getTitle().trim();
                return collator.compare(firstString, secondString);
            } else {
                return subState;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the association row is handled; it opens LA_AutoRunAssociation.
        switch (v.getId()) {
            case R.id.la_autorun_association:
                //跳转到关联启动界面
                Intent intent = new Intent(this, LA_AutoRunAssociation.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
