/*
 * Scans installed packages for user-installed apps (not the running app and not flagged
 * FLAG_SYSTEM) that request permissions in any of eleven tracked permission groups, and lists them
 * with their icon and label. onCreate submits the scan to an executor from C_Thread_Manager. The
 * task builds AppData rows, then posts back with runOnUiThread to attach a LinearLayoutManager and
 * MyRecyclerAdapter to the recyclerView that onCreateView inflated. The field mContext is shared
 * by the scan, the adapter and the click handling, and each row click starts
 * SmartPermission_AppDetail with that row's package name.
 */
package com.tallalix.sc.smart.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.smart.permission.utils.SmartPermission_Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists installed non-system apps that request at least one permission from the tracked groups.
 * Tapping a row opens SmartPermission_AppDetail for that package.
 */
public class SmartPermission_AppFragment extends Fragment {

    /**
     * Log tag used by the Log.e traces in the scan.
     */
    public String TAG = "_AppFragment";

    /**
     * Set in onCreate from getContext, then read by the scan task, by the adapter and by the row
     * click listeners.
     */
    public Context mContext;

    /**
     * Assigned in onCreateView; the UI-thread step of the scan sets its layout manager and
     * adapter.
     */
    public RecyclerView recyclerView;

    /**
     * Returns a new fragment on each call, with no arguments attached.
     */
    public static SmartPermission_AppFragment getInstance() {
        return new SmartPermission_AppFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // The loop below reads PackageManager and loads labels and icons inside the submitted
        // task, and the views are touched only through runOnUiThread at the end.
        C_Thread_Manager.getInstance(mContext).getSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                List<AppData> apps = new ArrayList<AppData>();
                PackageManager pm = mContext.getPackageManager();
                // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags, which
                // the group loop reads as parallel arrays indexed by m.
                List<PackageInfo> packageinfos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
                for (int i = 0; i < packageinfos.size(); i++) {
                    PackageInfo pi = packageinfos.get(i);
                    // Skips the hosting app itself.
                    if (mContext.getPackageName().equals(pi.packageName))
                        continue;
                    // Any package with FLAG_SYSTEM set is excluded, so preinstalled system apps
                    // never appear in the list.
                    if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0 ){
                        continue;
                    }
                    String appName = pi.applicationInfo.loadLabel(pm).toString();
                    Drawable icon = pi.applicationInfo.loadIcon(pm);

                    //权限统计
                    boolean send_sms = false;
                    // This template later receives perms.size() when the row text is built.
                    String mNumPermissionTemplate = mContext.getResources().
                            getString(R.string.smart_permission_app_num_permission);
                    // An app targeting SDK 22 or lower is marked for the extra send_sms entry
                    // added after the loop, but only if it also requests an SMS-group permission.
                    if (pi.applicationInfo.targetSdkVersion <= 22) {
                        send_sms = true;
                    }
                    // Keys are group names, and each value records whether the first requested
                    // permission found for that group carries REQUESTED_PERMISSION_GRANTED.
                    Map<String, Boolean> perms = new HashMap<String, Boolean>();
                    if (pi.requestedPermissions != null && pi.requestedPermissions.length > 0) {
                        int size = pi.requestedPermissions.length;
                        Log.e(TAG, "start " + " size =" + size);
                        // Each permission lands in at most one group, because the else-if chain
                        // takes the first branch whose group is not yet recorded and whose set
                        // contains the permission. Once a group is recorded, later permissions of
                        // that group skip its branch and are tested against the remaining sets, so
                        // the group's value never changes. For example, if an app's first listed
                        // calendar permission is ungranted and a second one is granted, CALENDAR
                        // stays false.
                        for (int m = 0; m < size; m++) {
                            String perm = pi.requestedPermissions[m];
                            if (!perms.containsKey(Manifest.permission_group.CALENDAR) && SmartPermission_Utils.CALENDAR_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.CALENDAR, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.CAMERA) && SmartPermission_Utils.CAMERA_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.CAMERA, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.CONTACTS) && SmartPermission_Utils.CONTACTS_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.CONTACTS, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.LOCATION) && SmartPermission_Utils.LOCATION_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.LOCATION, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.MICROPHONE) && SmartPermission_Utils.MICROPHONE_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.MICROPHONE, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.PHONE) && SmartPermission_Utils.PHONE_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.PHONE, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.SENSORS) && SmartPermission_Utils.SENSORS_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.SENSORS, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.SMS) && SmartPermission_Utils.SMS_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.SMS, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.STORAGE) && SmartPermission_Utils.STORAGE_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.STORAGE, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.ACTIVITY_RECOGNITION) && SmartPermission_Utils.ACTIVITY_RECOGNITION_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.ACTIVITY_RECOGNITION, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            } else if (!perms.containsKey(Manifest.permission_group.CALL_LOG) && SmartPermission_Utils.CALLLOG_PERMISSIONS.contains(perm)) {
                                perms.put(Manifest.permission_group.CALL_LOG, (pi.requestedPermissionsFlags[m] &
                                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0);
                            }
                        }

                    }
                    // Apps with no tracked group are dropped, so the list only holds apps with at
                    // least one map entry.
                    if (perms.size()>0){
                    //目标 SDK 不高于 22 且申请了短信权限组的应用，额外记录 send_sms 标记
                    if (send_sms && perms.containsKey(Manifest.permission_group.SMS)) {
                        // The marker is one more map key, so it adds one to perms.size(). An app
                        // targeting SDK 22 that requests SMS and camera permissions gets a count
                        // of 3, not 2.
                        perms.put("send_sms", false);
                    }

                    // The row's count text is the template formatted with the map size, including
                    // any send_sms marker.
                    apps.add(new AppData(pi.packageName, appName, String.format(mNumPermissionTemplate, perms.size()), icon));
                    }

                }

                Log.e(TAG, "apps:" + apps.size() + ",dddd::" + recyclerView);

                // If the fragment is no longer attached, getActivity returns null and the results
                // are dropped without touching the UI.
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread, because the activity may have detached
                        // or started finishing while the runnable was queued.
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        // The layout manager and adapter are set once per scan, with the full list
                        // built above.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        MyRecyclerAdapter adapter = new MyRecyclerAdapter(mContext, apps);
                        recyclerView.setAdapter(adapter);

                        Log.e(TAG, "apps:xxxxxxxxxxxx end ");
                    }
                });
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sp_main_app_fragment, container, false);
        // Keeps the list view so the scan's UI step can fill it.
        recyclerView=(RecyclerView)root.findViewById(R.id.recyclerView);

        return root;
    }

    /**
     * Binds AppData rows to sp_main_app_fragment_item views; the list is the one built by the
     * scan, and this adapter never changes it.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        private List<AppData> dataList;

        private LayoutInflater layoutInflater;

        public MyRecyclerAdapter(Context context, List<AppData> dataList) {
            this.dataList = dataList;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The listener captures the bind-time position and is replaced each time a recycled
            // holder is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens this app's permission groups.
                    Intent intent = new Intent(mContext, SmartPermission_AppDetail.class);
                    intent.putExtra("packageName", dataList.get(position).getPackageName());
                    startActivity(intent);
                }
            });
            holder.sp_app_title.setText(dataList.get(position).getAppName());
            holder.sp_app_icon.setImageDrawable(dataList.get(position).getIcon());
            // The count view is hidden even though its text is still set below, so the permission
            // count is not visible in the row.
            holder.sp_tv_grant_num.setVisibility(View.GONE);
            holder.sp_tv_grant_num.setText(dataList.get(position).getGrantText());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.sp_main_app_fragment_item, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Caches the title, icon and count views, looked up once per inflated item.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView sp_app_title;

            private ImageView sp_app_icon;

            private TextView sp_tv_grant_num;

            public MyViewHolder(View itemView) {
                super(itemView);
                sp_app_title = (TextView) itemView.findViewById(R.id.sp_app_title);
                sp_app_icon = (ImageView) itemView.findViewById(R.id.sp_app_icon);
                sp_tv_grant_num = (TextView) itemView.findViewById(R.id.sp_tv_grant_num);
            }
        }
    }

    /**
     * Row record holding the package name for the detail screen, the label and icon from
     * PackageManager, and the formatted count text.
     */
    public class AppData {

        public String packageName;

        public String appName;

        public Drawable icon;

        public String grantText;

        public AppData(String packageName, String appName, String grantText, Drawable icon) {
            this.packageName = packageName;
            this.appName = appName;
            this.icon = icon;
            this.grantText = grantText;
        }

        public String getAppName() {
            return appName;
        }

        public String getGrantText() {
            return grantText;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setGrantText(String grantText) {
            this.grantText = grantText;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
