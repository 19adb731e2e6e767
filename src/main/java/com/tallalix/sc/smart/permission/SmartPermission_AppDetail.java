/*
 * Shows one installed app's dangerous permission groups as a list of switches and lets the user
 * grant or revoke each group. Each onResume runs loadData, which reads the package's PackageInfo,
 * fills in the header icon and label, and restarts a loader. That loader's DataListLoader sorts
 * the requested permissions into platform permission groups off the UI thread and returns sorted
 * AppData rows. MyCallBack hands the rows to MyRecyclerAdapter. Toggling a switch updates its row
 * and then either stores a send-SMS state or queues a grant or revoke of all the group's
 * permissions. The loader and the switch handlers both read packageName, packageInfo and
 * mAppSupportsRuntimePermissions, so loadData must have set them first.
 */
package com.tallalix.sc.smart.permission;

import android.app.AppOpsManager;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.logs.SP_Log;
import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.smart.permission.utils.SmartPermission_GrantOrDeny;
import com.tallalix.sc.smart.permission.utils.SmartPermission_Permission;
import com.tallalix.sc.smart.permission.utils.SmartPermission_Utils;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SmartPermission_AppDetail extends C_GlobalActivity {
    private static String TAG = "AppDetail";

    /**
     * Compared with a permission's declaring package in handlerData; an app op is looked up only
     * for permissions declared by this package.
     */
    public static final String PLATFORM_PACKAGE_NAME = "android";
    private Context mContext = null;

    private ImageView sp_iv_app_icon;
    private TextView sp_tv_app_name;

    /**
     * Stays empty until onCreate reads the "packageName" extra; it names the app this screen
     * inspects and acts on.
     */
    private String packageName = "";
    public RecyclerView recyclerView = null;
    public MyRecyclerAdapter adapter = null;

    public PackageManager pm;
    public PackageInfo packageInfo = null;
    /**
     * Passed to every grant and revoke call, and also recomputed from the same rule inside the
     * loader.
     */
    public boolean mAppSupportsRuntimePermissions = true;
    private LoaderManager mLoaderManager;
    /**
     * Fixed loader ID, so each loadData destroys and recreates the same loader slot instead of
     * stacking new loaders.
     */
    public final int LOADER_ID = 10010;
    public MyCallBack myCallBack = new MyCallBack();

    /**
     * Called from every onResume, so the screen refreshes after the user returns from elsewhere.
     */
    public void loadData() {
        try {
            // A target above LOLLIPOP_MR1 (API 22) means the app uses runtime permissions. For
            // example, target 23 gives true and target 22 gives false. If the package cannot be
            // read, finish() only schedules the close, and the rest of this method still runs.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // 判断是否是支持运行时权限
            mAppSupportsRuntimePermissions = packageInfo.applicationInfo.targetSdkVersion
                    > Build.VERSION_CODES.LOLLIPOP_MR1;
        } catch (Exception e) {
            finish();
        }

        // On a first failure packageInfo is still null, so the header is left unset and the loader
        // later returns an empty list.
        if (packageInfo != null) {
            CharSequence app_name = packageInfo.applicationInfo.loadLabel(pm);
            Drawable app_icon = packageInfo.applicationInfo.loadIcon(pm);
            sp_iv_app_icon.setImageDrawable(app_icon);
            sp_tv_app_name.setText(app_name);
        }

        // Destroying first forces a fresh DataListLoader built with the packageInfo just read.
        // initLoader on an existing ID would reuse the old loader and its old data.
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(LOADER_ID);
            mLoaderManager.initLoader(LOADER_ID, null, myCallBack);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.sp_main_app_detail);
        // This is the framework LoaderManager, which matches the framework AsyncTaskLoader used by
        // DataListLoader.
        mLoaderManager = getLoaderManager();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        packageName = intent.getStringExtra("packageName");
        if (TextUtils.isEmpty(packageName)) {
            finish();
        }
        pm = getPackageManager();
        recyclerView = findViewById(R.id.recyclerView);
        // A plain vertical list, one row per permission group.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        sp_iv_app_icon = findViewById(R.id.sp_iv_app_icon);
        sp_tv_app_name = findViewById(R.id.sp_tv_app_name);
        // The adapter callbacks, the loader creation and the background grant and revoke tasks all
        // read mContext.
        mContext = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(LOADER_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Binds AppData rows to title-and-switch items. The list it holds is the first result list the
     * loader delivered.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
        // 适配器类，用来适配数据
        private List<AppData> dataList;
        private LayoutInflater layoutInflater;

        public MyRecyclerAdapter(List<AppData> dataList) {
            this.dataList = dataList;
            layoutInflater = LayoutInflater.from(SmartPermission_AppDetail.this);
        }

        // 得到条目总数
        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Clears the held list and copies the new entries into it rather than swapping the
         * reference. A null list leaves the rows empty, and a null held list makes this a no-op.
         */
        public void setDataAndUpdate(List<AppData> list) {
            if (dataList != null) {
                dataList.clear();
                if (list != null) {
                    dataList.addAll(list);
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Tapping anywhere on the row flips the switch, which then goes through the
            // checked-change listener set below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.sp_switch_on_off.setChecked(!holder.sp_switch_on_off.isChecked());
                }
            });
            holder.sp_app_title.setText(dataList.get(position).getGroupLabel());
            // The old listener is removed before setChecked so that binding a recycled holder does
            // not fire the previous row's listener and grant or revoke by accident.
            holder.sp_switch_on_off.setOnCheckedChangeListener(null);
            holder.sp_switch_on_off.setChecked(dataList.get(position).isGrant());
            // The listener captures the bind-time position and reads the row from dataList when it
            // fires.
            holder.sp_switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    SP_Log.logD(TAG + " dataList.get(position).getGroupName():" + dataList.get(position).getGroupName());
                    final AppData item = dataList.get(position);
                    // The row's state is updated before the work runs, so a rebind shows the new
                    // switch position straight away.
                    item.setGrant(isChecked);
                    // The send_sms row is built by the loader with a null permission map. Its
                    // state is stored as 1 for on and 0 for off through setSmsSmartPermission
                    // instead of changing platform permissions.
                    if ("send_sms".equals(dataList.get(position).getGroupName())) {
                        SmartPermission_GrantOrDeny.getInstance().setSmsSmartPermission(packageName, "send_sms", isChecked ? 1 : 0);
                    } else {
                        // Grant and revoke run on a single-thread executor, so they stay off the
                        // UI thread and successive toggles are applied one at a time in the order
                        // they were made.
                        C_Thread_Manager.getInstance(mContext).getSingleThreadExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                if (isChecked) {
                                    // Every permission in the group is passed together with the
                                    // app's uid, so the whole group changes at once.
                                    SmartPermission_GrantOrDeny.getInstance().doGrantPermissions(mContext, mAppSupportsRuntimePermissions, packageName, packageInfo.applicationInfo.uid, item.allPermissionS);
                                } else {
                                    SmartPermission_GrantOrDeny.getInstance().doRevokePermissions(mContext, mAppSupportsRuntimePermissions, packageName, packageInfo.applicationInfo.uid, item.allPermissionS);
                                }
                            }
                        });
                    }
                }
            });
        }

        // 创建新View，被LayoutManager所调用
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = layoutInflater.inflate(R.layout.sp_main_app_detail_item, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView sp_app_title;
            private ImageView sp_app_icon;
            private SwitchCompat sp_switch_on_off;

            public MyViewHolder(View view) {
                super(view);
                sp_app_title = (TextView) view.findViewById(R.id.sp_app_title);
                sp_app_icon = view.findViewById(R.id.sp_app_icon);
                // The icon is hidden on every row; only the title and the switch are used.
                sp_app_icon.setVisibility(View.GONE);
                sp_switch_on_off = view.findViewById(R.id.sp_switch_on_off);

            }
        }
    }

    /**
     * Connects the loader to the list: it creates DataListLoader and pushes finished results into
     * the adapter.
     */
    public class MyCallBack implements LoaderManager.LoaderCallbacks<List<AppData>> {
        @Override
        public Loader<List<AppData>> onCreateLoader(int id, Bundle args) {
            // The loader captures the activity's packageInfo at creation time, which is why
            // loadData destroys the old loader before initLoader.
            return new DataListLoader(mContext, packageInfo);
        }

        @Override
        public void onLoadFinished(Loader<List<AppData>> loader, List<AppData> data) {
            // A null or empty result leaves the list showing whatever rows it had before.
            if (data != null && data.size() > 0) {
                if (adapter == null) {
                    adapter = new MyRecyclerAdapter(data);
                    // The adapter is created only once; later loads refill it through
                    // setDataAndUpdate.
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataAndUpdate(data);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<List<AppData>> loader) {

        }
    }

    /**
     * One list row. It holds the group key (or "send_sms"), the display label, the owning package,
     * the group's permissions keyed by permission name (null for the send-SMS row), and the
     * granted state that drives both the switch and the sort order.
     */
    public static class AppData {
        public String groupLabel;
        public String packageName;
        public String groupName;
        public Map<String, SmartPermission_Permission> allPermissionS;
        public boolean isGrant;

        public AppData(String groupName, String groupLabel, String packageName, Map<String, SmartPermission_Permission> allPermissionS, boolean isGrant) {
            this.groupName = groupName;
            this.groupLabel = groupLabel;
            this.packageName = packageName;
            this.allPermissionS = allPermissionS;
            this.isGrant = isGrant;
        }

        public String getGroupLabel() {
            return groupLabel;
        }

        public void setGroupLabel(String groupLabel) {
            this.groupLabel = groupLabel;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isGrant() {
            return isGrant;
        }

        public void setGrant(boolean grant) {
            isGrant = grant;
        }
    }

    /**
     * Builds the AppData rows for one package on a background thread, using the PackageInfo it was
     * given at creation.
     */
    public static class DataListLoader extends AsyncTaskLoader<List<AppData>> {
        public Context mContext;
        public PackageInfo packageInfo;

        public DataListLoader(Context context, PackageInfo packageInfo) {
            super(context);
            mContext = context;
            this.packageInfo = packageInfo;
        }

        @Override
        public void onStartLoading() {
            // Every start forces a new load, so no cached result is delivered in place of a fresh
            // one.
            forceLoad();
        }

        @Override
        public void setUpdateThrottle(long delayMs) {
            super.setUpdateThrottle(delayMs);
        }

        @Override
        public void onCanceled(List<AppData> data) {
            super.onCanceled(data);
        }

        @Override
        public void cancelLoadInBackground() {
            super.cancelLoadInBackground();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            super.dump(prefix, fd, writer, args);
        }

        @Override
        public boolean isLoadInBackgroundCanceled() {
            return super.isLoadInBackgroundCanceled();
        }

        @Override
        public boolean onCancelLoad() {
            return super.onCancelLoad();
        }

        @Override
        public void onForceLoad() {
            super.onForceLoad();
        }

        @Override
        public void onStopLoading() {
        }

        /**
         * The real result comes from onLoadInBackground, which this class overrides directly.
         * AsyncTaskLoader's default onLoadInBackground is what calls this method, so its null
         * return is never reached.
         */
        @Override
        public List<AppData> loadInBackground() {
            return null;
        }

        @Override
        public synchronized List<AppData> onLoadInBackground() {
            // Works in three passes: it groups the app's requested permissions, turns each group
            // into a row with a granted state, then optionally adds the send-SMS row and sorts.
            List<AppData> dataS = new ArrayList<>();
            final PackageManager pm = mContext.getPackageManager();
            Map<String, TempleData> tempS = new HashMap<>();
            // With no package info the result is an empty list, which the callback ignores.
            if (packageInfo == null) {
                return dataS;
            }

            final boolean appSupportsRuntimePermissions = packageInfo.applicationInfo.targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1;
            if (packageInfo != null && packageInfo.requestedPermissions != null && packageInfo.requestedPermissions.length > 0) {
                for (int i = 0, size = packageInfo.requestedPermissions.length; i < size; i++) {
                    // Cancellation is checked once per requested permission and ends the load with
                    // an empty list.
                    if (isLoadInBackgroundCanceled()) {
                        return Collections.emptyList();
                    }
                    String requestedPerm = packageInfo.requestedPermissions[i];
                    SP_Log.logD(TAG + " requestedPerm:" + requestedPerm);
                    // Each requested permission is tested against the SmartPermission_Utils sets
                    // in this order. The first set that contains it picks the group key, and a
                    // permission in none of the sets is skipped. The flags entry at the same index
                    // i is passed along.
                    if (SmartPermission_Utils.CALENDAR_PERMISSIONS.contains(requestedPerm)) {
                        // 日历权限
                        String groupName = "android.permission-group.CALENDAR";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.CAMERA_PERMISSIONS.contains(requestedPerm)) {
                        // 相机权限
                        String groupName = "android.permission-group.CAMERA";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.CONTACTS_PERMISSIONS.contains(requestedPerm)) {
                        // 联系人权限
                        String groupName = "android.permission-group.CONTACTS";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.LOCATION_PERMISSIONS.contains(requestedPerm)) {
                        // 位置信息
                        String groupName = "android.permission-group.LOCATION";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.MICROPHONE_PERMISSIONS.contains(requestedPerm)) {
                        // 录音
                        String groupName = "android.permission-group.MICROPHONE";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.PHONE_PERMISSIONS.contains(requestedPerm)) {
                        // 电话权限
                        String groupName = "android.permission-group.PHONE";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.SENSORS_PERMISSIONS.contains(requestedPerm)) {
                        // 传感器权限
                        String groupName = "android.permission-group.SENSORS";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.SMS_PERMISSIONS.contains(requestedPerm)) {
                        // 短信权限
                        String groupName = "android.permission-group.SMS";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.STORAGE_PERMISSIONS.contains(requestedPerm)) {
                        // 存储
                        String groupName = "android.permission-group.STORAGE";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.ACTIVITY_RECOGNITION_PERMISSIONS.contains(requestedPerm)) {
                        // 运动权限
                        String groupName = "android.permission-group.ACTIVITY_RECOGNITION";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    } else if (SmartPermission_Utils.CALLLOG_PERMISSIONS.contains(requestedPerm)) {
                        // 通话记录权限
                        String groupName = "android.permission-group.CALL_LOG";
                        handlerData(groupName, tempS, requestedPerm, packageInfo.requestedPermissionsFlags[i]);
                    }
                }
            }
            // tempS holds only the groups that had at least one permission pass handlerData's
            // filters.
            if (tempS.size() > 0) {
                Map<String, String> allGroup = new HashMap<>();
                // 获取所有的权限组的
                List<PermissionGroupInfo> allPermissionGroups = pm.getAllPermissionGroups(0);
                for (PermissionGroupInfo permissionGroupInfo : allPermissionGroups) {
                    allGroup.put(permissionGroupInfo.name, permissionGroupInfo.loadLabel(pm).toString());
                }

                // HashMap iteration order is arbitrary; the final order comes from the sort at the
                // end.
                for (Map.Entry<String, TempleData> stringTempleDataEntry : tempS.entrySet()) {
                    TempleData templeData = stringTempleDataEntry.getValue();
                    // 设置一个默认的
                    boolean isGrant = false;
                    // 只取组内第一个权限的状态
                    for (Map.Entry<String, SmartPermission_Permission> e : templeData.allPermissionS.entrySet()) {
                        // For runtime-permission apps the switch reflects the granted flag alone.
                        if (appSupportsRuntimePermissions) {
                            // 运行时权限
                            isGrant = e.getValue().isGranted();
                        } else {
                            // 安装时权限
                            SmartPermission_Permission smartPermissionPermission = e.getValue();
                            SP_Log.logD("xx:" + packageInfo.applicationInfo.packageName + ",Build.VERSION.SDK_INT:"
                                    + Build.VERSION.SDK_INT + ",smartPermissionPermission.isGranted():"
                                    + smartPermissionPermission.isGranted() + ",smartPermissionPermission.getAppOp():"
                                    + smartPermissionPermission.getAppOp() + ",smartPermissionPermission.isAppOpAllowed():"
                                    + smartPermissionPermission.isAppOpAllowed() + ",smartPermissionPermission.isReviewRequired():"
                                    + smartPermissionPermission.isReviewRequired());
                            // On M or lower, a legacy app counts as granted when it is granted and
                            // either has no app op or its app op is allowed. For example, granted
                            // with app op present but not allowed gives false.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                if (smartPermissionPermission.isGranted() && (smartPermissionPermission.getAppOp() != null && smartPermissionPermission.isAppOpAllowed() || smartPermissionPermission.getAppOp() == null)) {
                                    isGrant = true;
                                } else {

                                    isGrant = false;
                                }
                            } else {// 29 也是走的这里
                                // Above M there is one more condition: review must not be
                                // required. For example, granted with no app op but review
                                // required gives true on M and false here.
                                if (smartPermissionPermission.isGranted() && (smartPermissionPermission.getAppOp() == null || smartPermissionPermission.isAppOpAllowed()) && !smartPermissionPermission.isReviewRequired()) {
                                    isGrant = true;
                                } else {
                                    isGrant = false;
                                }
                            }
                        }
                        // Only one entry is read. Which entry comes first depends on the HashMap's
                        // iteration order.
                        break;
                    }
                    SP_Log.logD(TAG + " apps:isSupportRuntime:" + appSupportsRuntimePermissions + ", key:" + stringTempleDataEntry.getKey() + ", isGrant = " + isGrant);
                    AppData appData = new AppData(stringTempleDataEntry.getKey(), allGroup.get(stringTempleDataEntry.getKey()), packageInfo.packageName, templeData.allPermissionS, isGrant);
                    dataS.add(appData);
                }
            }
            SP_Log.logD(TAG + " end  dataS size  =" + tempS.size() + "," + getId());
            if (dataS.size() > 0) {
                // 加一条发送短信权限
                if (!appSupportsRuntimePermissions && tempS.containsKey("android.permission-group.SMS")) {
                    // Each stored state is expected as three comma-separated fields: package,
                    // "send_sms", value. For example, "pkg,send_sms,1" records pkg=1. Blank
                    // entries, entries with a different field count or a different middle field
                    // are skipped. A non-numeric value is logged and skipped, and a later entry
                    // for the same package overwrites an earlier one.
                    List<String> tmpSmS = SmartPermission_GrantOrDeny.getInstance().getAllSmartPermissionState();
                    Map<String, Integer> sp_sms_send_state = new HashMap<>();
                    if (tmpSmS != null && tmpSmS.size() > 0) {
                        for (String sp_sms_send_s : tmpSmS) {
                            SP_Log.logD(TAG + " sent_sms:" + sp_sms_send_s);
                            if (TextUtils.isEmpty(sp_sms_send_s)) {
                                continue;
                            }
                            String[] sp_sms_send = sp_sms_send_s.split(",");
                            if (sp_sms_send.length == 3) {
                                if ("send_sms".equals(sp_sms_send[1])) {
                                    try {
                                        sp_sms_send_state.put(sp_sms_send[0], Integer.valueOf(sp_sms_send[2]));
                                    } catch (Exception e) {
                                        SP_Log.logE(TAG + " send sms err:" + e.toString() + "," + sp_sms_send_s);
                                    }
                                }
                            }
                        }
                    }
                    boolean is_grant = false;
                    // The switch is on only when the stored value is exactly 1. A missing package
                    // or any other value leaves it off.
                    if (sp_sms_send_state.containsKey(packageInfo.packageName) && sp_sms_send_state.get(packageInfo.packageName) == 1) {
                        is_grant = true;
                    }
                    // This extra row is added only for apps without runtime permissions that have
                    // the SMS group. It carries no permission map, so the adapter routes its
                    // toggles to setSmsSmartPermission.
                    AppData appData = new AppData("send_sms", "发短信", packageInfo.packageName, null, is_grant);
                    dataS.add(appData);
                }
                // The sort puts granted rows first, then orders rows by collated label.
                Collections.sort(dataS, new ComparatorNames());
            }
            return dataS;
        }

        /**
         * 根据组名获取该组的权限信息，组名查询不到时按权限名查询
         *
         * @param groupName 组名
         * @return 权限信息列表，查询失败时返回 null
         */
        private List<PermissionInfo> getGroupPermissionInfos(String groupName) {
            try {
                PackageManager pm = mContext.getPackageManager();
                // When the name is not a known group, the fallback below looks it up as a single
                // permission name instead.
                return pm.queryPermissionsByGroup(groupName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    PermissionInfo permInfo = mContext.getPackageManager().getPermissionInfo(groupName, 0);
                    List<PermissionInfo> list = new ArrayList<>();
                    list.add(permInfo);
                    return list;
                } catch (PackageManager.NameNotFoundException e2) {
                    return null;
                }
            }
        }

        /**
         * Sorts granted rows ahead of denied ones and orders rows within each state by label using
         * Chinese-locale collation.
         */
        public class ComparatorNames implements Comparator<AppData> {
            /**
             * Each comparator instance gets its own collator.
             */
            public RuleBasedCollator collator = ((RuleBasedCollator) Collator.getInstance(Locale.CHINA));

            @Override
            public int compare(final AppData a, final AppData b) {
                // Example: a granted and b not gives 0 - 1 = -1, so a sorts first. Equal states
                // give 0 and fall through to the label comparison.
                int r = (b.isGrant ? 1 : 0) - (a.isGrant ? 1 : 0);
                if (r == 0) {
                    // 去空格后按中文排序
                    String labelA = a.getGroupLabel().trim().replace("\u00A0", "");
                    String labelB = b.getGroupLabel().trim().replace("\u00A0", "");
                    return collator.compare(labelA, labelB);
                }
                return r;
            }
        }


        /**
         * Collects one group's permissions keyed by permission name. A repeated name overwrites
         * the earlier entry.
         */
        public class TempleData {
            public Map<String, SmartPermission_Permission> allPermissionS = new HashMap<>();

        }

        /**
         * Adds one requested permission to its group's TempleData if it passes every filter, and
         * otherwise returns without changes. From API R (30) on, the PermissionInfo is looked up
         * in the UNDEFINED group's list; before that, in the named group's list. The groupName
         * argument stays the map key in both cases.
         */
        public synchronized void handlerData(String groupName, Map<String, TempleData> tempS, String requestedPerm, int flag) {
            SP_Log.logD(TAG + " handlerData: " + groupName);
            List<PermissionInfo> groupPermInfos = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                groupPermInfos = getGroupPermissionInfos("android.permission-group.UNDEFINED");
            } else {
                groupPermInfos = getGroupPermissionInfos(groupName);
            }
            PermissionInfo requestedPermissionInfo = null;
            // If the lookup list is null or empty, or does not contain the requested name, the
            // permission is dropped.
            if (groupPermInfos != null && groupPermInfos.size() > 0) {
                for (PermissionInfo permissionInfo : groupPermInfos) {
                    if (requestedPerm.equals(permissionInfo.name)) {
                        requestedPermissionInfo = permissionInfo;
                        SP_Log.logD(TAG + " handlerData: " + requestedPermissionInfo.group + "," + requestedPermissionInfo.name);
                        break;
                    }
                }
            } else {
                SP_Log.logD(TAG + " handlerData groupPermInfos is null will skip.");
                return;
            }
            if (requestedPermissionInfo == null) {
                SP_Log.logD(TAG + " handlerData requestedPermissionInfo is null will skip.");
                return;
            }
            // Only dangerous permissions are handled.
            if ((requestedPermissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                    != PermissionInfo.PROTECTION_DANGEROUS) {
                // Only permissions whose base protection level is dangerous pass; for example,
                // normal or signature permissions are dropped here.
                return;
            }

            // 0x40000000: the permission is installed
            if ((requestedPermissionInfo.flags & 0x40000000) == 0) {
                // The existing comment names the meaning of this flag bit; a permission without it
                // is dropped.
                return;
            }
            // Permissions marked as removed are dropped too.
            if ((requestedPermissionInfo.flags
                    & PermissionInfo.FLAG_REMOVED) != 0) {
                return;
            }

            // The granted state comes from the app's own requestedPermissionsFlags entry, not from
            // a separate permission check.
            final boolean granted = (flag
                    & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
            String appOp = null;
            boolean appOpAllowed = false;
            // Remember the app op
            appOp = PLATFORM_PACKAGE_NAME.equals(requestedPermissionInfo.packageName)
                    ? AppOpsManager.permissionToOp(requestedPermissionInfo.name) : null;
            // permissionToOp can return null when a permission has no app op. In that case
            // appOpAllowed stays false and the grouping logic treats the permission as having no
            // app op.
            if (appOp != null) {
                // Only MODE_ALLOWED counts as allowed; any other mode counts as not allowed.
                appOpAllowed = SmartPermission_GrantOrDeny.getInstance().checkOpNoThrow(mContext, appOp,
                        packageInfo.applicationInfo.uid, packageInfo.packageName)
                        == AppOpsManager.MODE_ALLOWED;
            }
            // The package's current flags for this permission are stored in the
            // SmartPermission_Permission alongside granted and the app-op state.
            final int newFlags = SmartPermission_GrantOrDeny.getInstance().getPermissionFlags(requestedPerm,
                    packageInfo.packageName, 0);
            SP_Log.logD(TAG + " v2 groupName requestedPerm =" + requestedPerm + ", appOp =" + appOp + ", appOpAllowed = " + appOpAllowed + ",newFlags=" + newFlags);
            SmartPermission_Permission smartPermissionPermission = new SmartPermission_Permission(requestedPerm,
                    granted, appOp, appOpAllowed, newFlags);
            // The first passing permission of a group creates its TempleData; later ones in the
            // same group are added to the same map.
            if (tempS.containsKey(groupName)) {
                tempS.get(groupName).allPermissionS.put(requestedPerm, smartPermissionPermission);
            } else {
                TempleData templeData = new TempleData();
                templeData.allPermissionS.put(requestedPerm, smartPermissionPermission);
                tempS.put(groupName, templeData);
            }
        }
    }
}
