/*
 * Shows, for one permission group, the installed apps from a given package list that request a
 * dangerous permission in that group, each with a switch that grants or revokes that group's
 * permissions. The activity reads the package list and group name from its launching intent, and
 * on every resume recreates a loader that scans installed packages on a background thread. For
 * each listed package, the loader matches requested permissions against the group's fixed
 * permission set and resolves each one through the package manager. It records grant, app-op and
 * flag state and builds at most one row per package, sorted granted first and then by label. The
 * loader callback hands the rows to the adapter, whose switches submit grant or revoke work to a
 * single-thread executor.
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
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SmartPermission_PermissionDetail extends C_GlobalActivity {
    /**
     * Log tag, also read by the static nested loader for its own logging.
     */
    private static String TAG = "PermissionDetail";
    private Context mContext = null;
    private LoaderManager mLoaderManager;
    public RecyclerView recyclerView = null;
    public MyRecyclerAdapter adapter = null;
    /**
     * Package name of the platform; only permissions that this package defines are given an app-op
     * name in handlerData.
     */
    private static final String PLATFORM_PACKAGE_NAME = "android";

    /**
     * Packages that may appear in the list; the loader drops any installed package not in it.
     * Filled from the intent extra in onCreate.
     */
    public ArrayList<CharSequence> allPackageName;
    /**
     * Title text: the intent's label with a localized suffix appended in onCreate.
     */
    public String groupLabel;
    /**
     * Permission group selected by the caller; it decides which branch of the matching chain in
     * onLoadInBackground can fire.
     */
    public String groupName;
    /**
     * Single id used for both destroyLoader and initLoader, so each resume replaces the same
     * loader instead of adding a second one.
     */
    public final int LOADER_ID = 10020;
    public MyCallBack myCallBack = new MyCallBack();

    /**
     * Connects the LoaderManager to DataListLoader and pushes finished results into the
     * RecyclerView.
     */
    public class MyCallBack implements LoaderManager.LoaderCallbacks<List<AppData>> {
        @Override
        public Loader<List<AppData>> onCreateLoader(int arg0, Bundle arg1) {
            Log.e(TAG, "onCreateLoader");
            // Passes the intent-derived package list and group name, so the loader sees whatever
            // onCreate stored before the first resume.
            return new DataListLoader(mContext, allPackageName, groupName);
        }

        @Override
        public void onLoaderReset(Loader<List<AppData>> arg0) {
            Log.e(TAG, "onLoaderReset");
        }

        @Override
        public void onLoadFinished(Loader<List<AppData>> arg0, List<AppData> appDatas) {
            Log.e(TAG, "onLoadFinished");
            // A null or empty result leaves the current list on screen unchanged, so a cancelled
            // load, which returns an empty list, does not clear the rows.
            if (appDatas != null && appDatas.size() > 0) {
                if (null == adapter) {
                    // The first non-empty result creates the adapter. Later results reuse it and
                    // replace its contents, which keeps the RecyclerView attached to one adapter.
                    adapter = new MyRecyclerAdapter(appDatas);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataAndUpdate(appDatas);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mContext = this;
        setContentView(R.layout.sp_main_app_fragment_detail);
        // Uses the framework LoaderManager rather than a support one, matching the
        // android.content.Loader types used by the callback.
        mLoaderManager = getLoaderManager();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        allPackageName = intent.getCharSequenceArrayListExtra("allPackageName");
        groupLabel = intent.getStringExtra("groupLabel");
        // Appends a localized suffix to the group label before it becomes the screen title.
        groupLabel += getString(R.string.smart_permission_permission);
        groupName = intent.getStringExtra("groupName");
        setTitle(groupLabel);
        Log.e(TAG, "groupLabel:" + groupLabel + ", groupName=" + groupName);
        // Only the layout manager is set here; the adapter is attached later in onLoadFinished,
        // once data arrives.
        recyclerView = findViewById(R.id.recyclerView);
        // 创建布局管理器，线性
        LinearLayoutManager ms = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(ms);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loader with the activity so a background scan's result is not delivered to a
        // destroyed screen.
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(LOADER_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoaderManager != null) {
            // initLoader reuses an existing loader with the same id and would not rescan.
            // Destroying it first forces onCreateLoader and a fresh scan on every return to the
            // screen, so grant changes made elsewhere show up.
            mLoaderManager.destroyLoader(LOADER_ID);
            mLoaderManager.initLoader(LOADER_ID, null, myCallBack);
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity, only the context passed in. It
     * builds the row list off the main thread.
     */
    public static class DataListLoader extends AsyncTaskLoader<List<AppData>> {
        public Context mContext;
        public ArrayList<CharSequence> allPackageName;
        public String mGroupName;

        public DataListLoader(Context context, ArrayList<CharSequence> allPackageName, String groupName) {
            super(context);
            this.mContext = context;
            this.allPackageName = allPackageName;
            this.mGroupName = groupName;
        }

        /**
         * Returns the PermissionInfo entries used to resolve requested permissions. On Android R
         * and later it always queries the fixed group name shown below, whatever name is passed.
         * On older releases it queries the passed group. If that name is unknown, it retries it as
         * a single permission name and returns a one-element list. If both lookups fail it returns
         * null, and callers must handle that.
         */
        private List<PermissionInfo> getGroupPermissionInfos(String groupName) {
            List<PermissionInfo> groupPermInfos = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    groupPermInfos = mContext.getPackageManager().queryPermissionsByGroup("android.permission-group.UNDEFINED", 0);
                } else {
                    groupPermInfos = mContext.getPackageManager().queryPermissionsByGroup(groupName, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // fall back to treating the name as a single permission
                try {
                    PermissionInfo permInfo = mContext.getPackageManager().getPermissionInfo(groupName, 0);
                    ArrayList<PermissionInfo> tmlList = new ArrayList<PermissionInfo>();
                    tmlList.add(permInfo);
                    return tmlList;
                } catch (PackageManager.NameNotFoundException couldNotFind) {
                }
            }
            return groupPermInfos;
        }


        /**
         * This and the following overrides up to onStartLoading only delegate to AsyncTaskLoader
         * unchanged.
         */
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
        public void onCanceled(List<AppData> data) {
            super.onCanceled(data);
        }

        @Override
        public void onForceLoad() {
            super.onForceLoad();
        }

        @Override
        public void onStartLoading() {
            // Every start runs a new background load, with no cached result kept. Each time the
            // loader starts, the full package scan runs again.
            forceLoad();
        }

        /**
         * Left empty, so stopping the loader does not cancel a load in progress; the scan keeps
         * going until it finishes or is cancelled.
         */
        @Override
        public void onStopLoading() {

        }

        @Override
        public void setUpdateThrottle(long delayMS) {
            super.setUpdateThrottle(delayMS);
        }

        @Override
        public List<AppData> loadInBackground() {
            // Not used for loading. AsyncTaskLoader's task calls onLoadInBackground, which is
            // overridden below to do the whole scan without delegating here.
            return null;
        }

        @Override
        public List<AppData> onLoadInBackground() {
            // Builds one AppData per listed package that requests at least one matching dangerous
            // permission. The result is sorted and returned to onLoadFinished.
            List<AppData> appDatas = new ArrayList<>();
            AppData appData = null;
            PackageManager mPackageManager = mContext.getPackageManager();
            // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags, which are
            // read in parallel by index below.
            List<PackageInfo> installedPackages = mPackageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            if (installedPackages != null && installedPackages.size() > 0) {
                for (PackageInfo installedPackage : installedPackages) {
                    if (isLoadInBackgroundCanceled()) {
                        // Cancellation is checked for each package and again for each permission,
                        // so a cancelled scan stops early and returns an empty, immutable list.
                        return Collections.emptyList();
                    }
                    String packageName = installedPackage.packageName;
                    if (allPackageName.contains(packageName)) {
                        // Keyed by group name. Each branch below only fires when mGroupName equals
                        // its group and passes that same name, so the map ends with at most one
                        // key, mGroupName, and yields at most one row per package.
                        Map<String, TempleData> packageAllPermissionGroups = new HashMap<String, TempleData>();//所有分组
                        String[] requestedPermissions = installedPackage.requestedPermissions;
                        if (requestedPermissions != null && requestedPermissions.length > 0) {
                            int tempLength = requestedPermissions.length;
                            Log.e(TAG, "start " + " size =" + tempLength);
                            for (int i = 0; i < tempLength; i++) {
                                if (isLoadInBackgroundCanceled()) {
                                    return Collections.emptyList();
                                }
                                String requestedPermission = installedPackage.requestedPermissions[i];
                                // Each branch needs both the selected group to match and the
                                // requested permission to belong to that group's fixed set from
                                // SmartPermission_Utils. Permissions outside the selected group
                                // are skipped with no lookup.
                                if (("android.permission-group.CALENDAR".equals(mGroupName) && SmartPermission_Utils.CALENDAR_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.CALENDAR", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.CAMERA".equals(mGroupName) && SmartPermission_Utils.CAMERA_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.CAMERA", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.CONTACTS".equals(mGroupName) && SmartPermission_Utils.CONTACTS_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.CONTACTS", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.LOCATION".equals(mGroupName) && SmartPermission_Utils.LOCATION_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.LOCATION", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.MICROPHONE".equals(mGroupName) && SmartPermission_Utils.MICROPHONE_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.MICROPHONE", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.PHONE".equals(mGroupName) && SmartPermission_Utils.PHONE_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.PHONE", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.SENSORS".equals(mGroupName) && SmartPermission_Utils.SENSORS_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.SENSORS", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.SMS".equals(mGroupName) && SmartPermission_Utils.SMS_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.SMS", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.STORAGE".equals(mGroupName) && SmartPermission_Utils.STORAGE_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.STORAGE", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.ACTIVITY_RECOGNITION".equals(mGroupName) && SmartPermission_Utils.ACTIVITY_RECOGNITION_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.ACTIVITY_RECOGNITION", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                } else if (("android.permission-group.CALL_LOG".equals(mGroupName) && SmartPermission_Utils.CALLLOG_PERMISSIONS.contains(requestedPermission))) {
                                    handlerData("android.permission-group.CALL_LOG", installedPackage.applicationInfo.uid, installedPackage.packageName, packageAllPermissionGroups, requestedPermission, installedPackage.requestedPermissionsFlags[i]);
                                }
                            }
                            // Packages in IGNORE_PKGS are still scanned, but they never get a row;
                            // the check happens when rows are built below.
                            List<String> ignoredPackages = Arrays.asList(SmartPermission_Utils.IGNORE_PKGS);
                            // Packages whose matching permissions were all filtered out by
                            // handlerData leave the map empty and get no row.
                            if (packageAllPermissionGroups.size() > 0) {
                                // Apps targeting above API 22 use the runtime model. Example:
                                // targetSdkVersion 22 gives false, so the legacy branch below is
                                // used, which also requires the app op and no pending review.
                                boolean isSupportRuntime = installedPackage.applicationInfo.targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1;
                                int uid = installedPackage.applicationInfo.uid;
                                String packageNameStr = installedPackage.packageName;
                                String appLabel = installedPackage.applicationInfo.loadLabel(mPackageManager).toString();
                                Drawable appIcon = installedPackage.applicationInfo.loadIcon(mPackageManager);
                                // Declared once per package. In the legacy branch it only turns
                                // true when every condition holds, otherwise it stays false.
                                boolean isGrant = false;
                                for (Map.Entry<String, TempleData> allPermissionGroups : packageAllPermissionGroups.entrySet()) {
                                    Map<String, SmartPermission_Permission> allPermissions = allPermissionGroups.getValue().allPermissionS;
                                    // only the first permission of the group decides the grant state
                                    for (Map.Entry<String, SmartPermission_Permission> allPermission : allPermissions.entrySet()) {
                                        if (isSupportRuntime) {
                                            isGrant = allPermission.getValue().isGranted();
                                        } else {
                                            SmartPermission_Permission permission = allPermission.getValue();
                                            if (permission.isGranted() && (permission.getAppOp() == null || permission.isAppOpAllowed())
                                                    && !permission.isReviewRequired()) {
                                                isGrant = true;
                                            }
                                        }
                                        break;
                                    }
                                    Log.e(TAG, mGroupName + ", " + packageName + " ffffffffffffffffffffffffffffff for map");
                                    // The test uses the installed package's name, which is the
                                    // same value as packageNameStr.
                                    if (!ignoredPackages.contains(packageName)) {
                                        appData = new AppData(isSupportRuntime, uid, packageNameStr, appLabel, isGrant,
                                                appIcon, allPermissionGroups.getValue().allPermissionS);
                                        appDatas.add(appData);
                                    }
                                }
                            }
                        }
                    } else {
                        Log.e(TAG, "allPackageName not contains this packageName:" + packageName);
                    }
                }
            }
            if (appDatas.size() > 0) {
                // Sorted only when there is something to sort. The comparator puts granted apps
                // first, then orders by label with a Chinese-locale collator.
                Collections.sort(appDatas, new ComparatorNames());
            }
            return appDatas;
        }

        /**
         * Resolves one requested permission and, if it is a qualifying dangerous permission,
         * records it under groupName in allPermissionGroups. Every early return leaves the map
         * untouched, so a permission that cannot be resolved simply does not appear in the row.
         */
        public void handlerData(String groupName, int uid, String packageName, Map<String, TempleData> allPermissionGroups, String requestedPerm, int requestedPermFlags) {
            Log.e(TAG, "handlerData: " + groupName);
            //groupPermInfos get null sometimes
            List<PermissionInfo> groupPermInfos = getGroupPermissionInfos(groupName);
            if (null != groupPermInfos && groupPermInfos.size() > 0) {
                PermissionInfo requestedPermissionInfo = null;
                // Finds the PermissionInfo whose name equals the requested permission; the first
                // match wins.
                for (PermissionInfo groupPermInfo1 : groupPermInfos) {
                    if (requestedPerm.equals(groupPermInfo1.name)) {
                        requestedPermissionInfo = groupPermInfo1;
                        Log.e(TAG, "handlerData: " + requestedPermissionInfo.group + "," + requestedPermissionInfo.name);
                        break;
                    }
                }
                if (requestedPermissionInfo == null) {
                    SP_Log.logD(TAG + " handlerData requestedPermissionInfo is null will skip.");
                    return;
                }
                // dangerous permissions only
                if ((requestedPermissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS) {
                    return;
                }
                // only installed permissions
                if ((requestedPermissionInfo.flags & 0x40000000) == 0) {
                    return;
                }
                // skip removed permissions
                if ((requestedPermissionInfo.flags & 0x02) != 0) {
                    return;
                }

                // Taken from the package's own requested-permission flags at this index, meaning
                // the REQUESTED_PERMISSION_GRANTED bit, and passed on as the grant state of the
                // new SmartPermission_Permission.
                boolean lazyIsRuntimePermission = (requestedPermFlags & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                // Only permissions defined by the platform package get an app-op name.
                // permissionToOp can still return null for a permission with no op, and the app-op
                // check below then reports not allowed.
                final String appOp = PLATFORM_PACKAGE_NAME.equals(requestedPermissionInfo.packageName)
                        ? AppOpsManager.permissionToOp(requestedPermissionInfo.name) : null;
                // True only when an op exists and the no-throw check for this uid and package
                // returns MODE_ALLOWED. Any other mode, such as ignored or default, counts as not
                // allowed.
                boolean v2appOpAllowed = appOp != null && SmartPermission_GrantOrDeny.getInstance().checkOpNoThrow(mContext,
                        appOp, uid, packageName) == AppOpsManager.MODE_ALLOWED;

                // Flags come from SmartPermission_GrantOrDeny for this permission and package.
                // They feed the permission object and, through it, the review-required check in
                // the legacy grant test.
                int newFlags = SmartPermission_GrantOrDeny.getInstance().getPermissionFlags(requestedPerm, packageName, 0);
                Log.e(TAG, "v2 groupName requestedPerm =" + requestedPerm + ", appOp =" + appOp + ", appOpAllowed = " + v2appOpAllowed
                        + ", newFlags = " + newFlags);
                SmartPermission_Permission newPermission = new SmartPermission_Permission(requestedPerm, lazyIsRuntimePermission, appOp, v2appOpAllowed, newFlags);
                // The first qualifying permission for a group creates its TempleData; later ones
                // are added to it, and a repeat of the same name overwrites the earlier entry.
                if (allPermissionGroups.containsKey(groupName)) {
                    allPermissionGroups.get(groupName).allPermissionS.put(requestedPerm, newPermission);
                } else {
                    TempleData t = new TempleData();
                    t.allPermissionS.put(requestedPerm, newPermission);
                    allPermissionGroups.put(groupName, t);
                }
            } else {
                SP_Log.logD(TAG + " handlerData groupPermInfos is null will skip.");
            }
        }

        /**
         * Holder for one group's permissions for the package being scanned, keyed by permission
         * name. A new map is built for each package.
         */
        public class TempleData {
            public Map<String, SmartPermission_Permission> allPermissionS = new HashMap<>();//当前应用权限分组

            public TempleData() {
            }
        }

        /***
         * 按授权状态和应用名称排序
         */
        public class ComparatorNames implements Comparator<AppData> {
            /**
             * Collator for the Chinese locale, so labels are ordered by that locale's collation
             * rules instead of raw UTF-16 values.
             */
            public RuleBasedCollator collator;

            public ComparatorNames() {
                collator = (RuleBasedCollator) Collator
                        .getInstance(Locale.CHINA);
            }

            //已授权的在前；授权状态相同时按应用名称排序
            @Override
            public int compare(AppData object1, AppData object2) {    // 实现接口中的方法
                // Puts granted rows first. If object1 is granted and object2 is not, a is 0 and b
                // is 1, so diff is -1 and object1 sorts earlier; the reverse case gives 1.
                int a = object2.isGrant ? 1 : 0;
                int b = object1.isGrant ? 1 : 0;
                int diff = a - b;
                if (diff == 0) {
                    // Labels are trimmed and stripped of non-breaking spaces before comparing, so
                    // leading padding or NBSP characters do not change the order.
                    String str1 = ((String) object1.getAppLabel()).trim().replace("\u00A0", "");
                    String str2 = object2.getAppLabel().toString().trim().replace("\u00A0", "");
                    return this.collator.compare(str1, str2);
                }
                return diff;
            }
        }
    }


    /**
     * One row of the list: display label and icon, the grant state computed by the loader, and
     * what grant or revoke needs, namely the runtime-model flag, uid, package name and permission
     * map.
     */
    public static class AppData {
        public String appLabel;
        public boolean isGrant;
        public Drawable appIcon;
        public boolean isSupportRuntime;
        public int uid;
        public String packageName;
        public Map<String, SmartPermission_Permission> allPermissionS;

        public AppData(boolean isSupportRuntime, int uid, String packageName, String appLabel, boolean isGrant, Drawable appIcon, Map<String, SmartPermission_Permission> allPermissionS) {
            this.isSupportRuntime = isSupportRuntime;
            this.uid = uid;
            this.packageName = packageName;
            this.appLabel = appLabel;
            this.appIcon = appIcon;
            this.isGrant = isGrant;
            this.allPermissionS = allPermissionS;
        }

        public Drawable getAppIcon() {
            return appIcon;
        }

        public String getAppLabel() {
            return appLabel;
        }


        public String getPackageName() {
            return packageName;
        }

        public boolean isGrant() {
            return isGrant;
        }

        public Map<String, SmartPermission_Permission> getPermissionS() {
            return allPermissionS;
        }
    }

    /**
     * Shows the loaded rows and turns switch changes into background grant or revoke calls.
     * Checked state lives in map, keyed by adapter position, not in AppData.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        private List<AppData> dataList;
        private LayoutInflater layoutInflater;
        /**
         * Position-to-checked map. A position is present exactly when its switch should show as
         * on; false values are never stored.
         */
        private Map<Integer, Boolean> map = new HashMap<>();

        public MyRecyclerAdapter(List<AppData> dataList) {
            this.dataList = dataList;
            layoutInflater = LayoutInflater.from(SmartPermission_PermissionDetail.this);
            // Starts the switches from the grant state the loader computed.
            loadSelected();
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Rebuilds checked state for positions 0 to size-1 from each row's isGrant. Granted rows
         * are added and others removed; keys at or beyond the current size are not touched.
         */
        public void loadSelected() {
            if (dataList != null) {
                int count = dataList.size();
                for (int i = 0; i < count; i++) {
                    if (dataList.get(i).isGrant()) {
                        map.put(i, dataList.get(i).isGrant());
                    } else {
                        map.remove(i);
                    }
                }
            }
        }

        /**
         * Copies the new rows into the list the adapter already holds rather than swapping the
         * reference, then resyncs the switch state and redraws everything. Nothing happens when
         * that list is null.
         */
        public void setDataAndUpdate(List<AppData> dataList) {
            if (this.dataList != null) {
                this.dataList.clear();
                if (null != dataList) {
                    this.dataList.addAll(dataList);
                }
                loadSelected();
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row flips the switch, which fires the checked
                    // listener below and so grants or revokes like a direct switch toggle.
                    holder.sp_switch_on_off.setChecked(!holder.sp_switch_on_off.isChecked());
                }
            });

            holder.sp_app_title.setText(dataList.get(position).getAppLabel());
            holder.sp_app_icon.setImageDrawable(dataList.get(position).getAppIcon());
            // The old listener is removed before setChecked. Otherwise restoring the state on a
            // recycled view would fire the previous binding's listener and trigger an unintended
            // grant or revoke.
            holder.sp_switch_on_off.setOnCheckedChangeListener(null);
            holder.sp_switch_on_off.setTag(position);
            // State comes from map, so a switch the user toggled keeps its state when the row
            // scrolls out and back in.
            holder.sp_switch_on_off.setChecked(map.containsKey(position));
            holder.sp_switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Updates the displayed state first, so rebinding this position before the
                    // background work finishes still shows the new value.
                    if (isChecked) {
                        map.put(position, true);
                    } else {
                        map.remove(position);
                    }

                    final AppData rowData = dataList.get(position);
                    // Grant and revoke run off the main thread. Using one single-thread executor
                    // runs them in the order the switches were toggled, so quickly turning a
                    // switch on then off ends revoked.
                    C_Thread_Manager.getInstance(mContext).getSingleThreadExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                // Uses the row's runtime-model flag, uid and shared permission
                                // map, which together decide how SmartPermission_GrantOrDeny
                                // applies the change to the whole group.
                                SmartPermission_GrantOrDeny.getInstance().doGrantPermissions(mContext,
                                        rowData.isSupportRuntime,
                                        rowData.packageName,
                                        rowData.uid,
                                        rowData.allPermissionS);
                            } else {
                                SmartPermission_GrantOrDeny.getInstance().doRevokePermissions(mContext,
                                        rowData.isSupportRuntime,
                                        rowData.packageName,
                                        rowData.uid,
                                        rowData.allPermissionS);
                            }
                        }
                    });

                }
            });
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching, so the RecyclerView adds the row itself.
            View itemView = layoutInflater.inflate(R.layout.sp_main_app_detail_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(itemView);
            return myViewHolder;
        }

        /**
         * Caches the title, icon and switch views of one row, so binding needs no view lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView sp_app_title;
            private ImageView sp_app_icon;
            private SwitchCompat sp_switch_on_off;

            public MyViewHolder(View itemView) {
                super(itemView);
                sp_app_title = (TextView) itemView.findViewById(R.id.sp_app_title);
                sp_app_icon = (ImageView) itemView.findViewById(R.id.sp_app_icon);
                sp_switch_on_off = (SwitchCompat) itemView.findViewById(R.id.sp_switch_on_off);
            }
        }
    }

}
