/*
 * Shows a menu of five permission groups, each with the number of user-installed apps that the
 * policy content provider lists with mode 5 for that group's op code, plus a switch whose state is
 * saved. upMenuList builds the menu on an IO thread by calling getCount once per group, then
 * attaches the adapter on the main thread. onResume runs it again, so the counts reflect changes
 * made on the app list screen. Tapping a row opens BlankPassAppListActivity with the row's title
 * resource and group name as extras.
 */
package com.tallalix.sc.flare;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.ArraySet;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.flare.adapt.BlankPassMenuAdapt;
import com.tallalix.sc.flare.bean.BlankPassMenuBean;
import com.tallalix.sc.flare.databinding.LfBlankPassActivityBinding;
import com.tallalix.sc.flare.db.SqlHelper;
import com.tallalix.sc.flare.utils.BlankPassUtils;

import java.util.ArrayList;
import java.util.List;

public class BlankPassActivity extends C_GlobalActivity {
    private LfBlankPassActivityBinding binding;

    // Counts the non-system packages with mode 5 in the policy table that request a permission of the group.
    private int getCount(String groupName) {
        // The policy table is keyed by op code rather than by group name, so the group is mapped
        // to its op code first.
        int opCode = BlankPassUtils.getOpCode(groupName);

        Cursor cursor = getContentResolver().query(SqlHelper.FLARE_POLICY_URI,
                null,
                "op = " + opCode + " AND mode = 5",
                null,
                null);

        // A set drops duplicate package names, so a package with several matching rows is looked
        // up and counted only once.
        ArraySet<String> pkgNameSet = new ArraySet<>();

        // A null cursor leaves the set empty, and the method then returns 0.
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int pkgNameIndex = cursor.getColumnIndex("pkgName");

                do {
                    pkgNameSet.add(cursor.getString(pkgNameIndex));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        final PackageManager packageManager = Utils.getApp().getPackageManager();

        int count = 0;

        // Each listed package is checked against what is installed now; a package that is no
        // longer installed throws NameNotFoundException and is skipped without being counted.
        for (String pkgName : pkgNameSet) {
            try {
                PackageInfo info = packageManager.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);

                int flag = info.applicationInfo.flags;

                boolean isSystemFlag = (flag & ApplicationInfo.FLAG_SYSTEM) != 0;
                boolean isUpdatedSystem = (flag & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;

                // System apps and updated system apps are left out even when the table lists them,
                // the same filter the app list screen applies.
                if (!isSystemFlag && !isUpdatedSystem) {
                    List<PermissionInfo> permissionInfos = BlankPassUtils.getGroupPermissionInfos(groupName);

                    String[] pkgPermissions = info.requestedPermissions;

                    if (pkgPermissions != null && pkgPermissions.length > 0) {
                        // Both breaks stop at the first requested permission found in the group,
                        // so each package adds at most one. Example: a package that requests two
                        // permissions, both in the group's list, raises count by 1, not 2.
                        for (String pkgPermission : pkgPermissions) {
                            boolean isBreak = false;

                            for (PermissionInfo permissionInfo : permissionInfos) {
                                if (permissionInfo.name.equals(pkgPermission)) {
                                    count++;
                                    isBreak = true;
                                    break;
                                }
                            }

                            if (isBreak) {
                                break;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return count;
    }

    private void upMenuList() {
        // Each group needs a content query and package lookups, so the work runs on an IO thread;
        // onSuccess then touches the views on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<BlankPassMenuBean>>() {
            @Override
            public List<BlankPassMenuBean> doInBackground() throws Throwable {
                ArrayList<BlankPassMenuBean> data = new ArrayList<>();

                // Rows appear in this fixed order, and each bean carries its icon, title, group
                // name and count.
                data.add(new BlankPassMenuBean(R.drawable.lf_blank_pass_phone, R.string.lf_protect_phone_info, Manifest.permission_group.PHONE, getCount(Manifest.permission_group.PHONE)));

                data.add(new BlankPassMenuBean(R.drawable.lf_blank_pass_call_log, R.string.lf_protect_call_log, Manifest.permission_group.CALL_LOG, getCount(Manifest.permission_group.CALL_LOG)));

                data.add(new BlankPassMenuBean(R.drawable.lf_blank_pass_contact, R.string.lf_protect_contact, Manifest.permission_group.CONTACTS, getCount(Manifest.permission_group.CONTACTS)));

                data.add(new BlankPassMenuBean(R.drawable.lf_blank_pass_sms, R.string.lf_protect_sms, Manifest.permission_group.SMS, getCount(Manifest.permission_group.SMS)));

                data.add(new BlankPassMenuBean(R.drawable.lf_blank_pass_calendar, R.string.lf_protect_calendar, Manifest.permission_group.CALENDAR, getCount(Manifest.permission_group.CALENDAR)));

                return data;
            }

            @Override
            public void onSuccess(List<BlankPassMenuBean> data) {
                BlankPassMenuAdapt adapt = new BlankPassMenuAdapt(BlankPassActivity.this, data);

                // The list screen finishes at once unless it gets a non-zero title id and a
                // non-empty group name, so both extras must be set.
                adapt.setOnItemClickListener((adapter, view, position) -> {
                    BlankPassMenuBean bean = adapt.getItem(position);

                    Intent intent = new Intent(BlankPassActivity.this, BlankPassAppListActivity.class);
                    intent.putExtra("titleId", bean.titleId);
                    intent.putExtra("groupName", bean.groupName);
                    startActivity(intent);
                });

                // A new adapter replaces the old one on every resume; the layout manager is set
                // only once, in onCreate.
                binding.blankPassMenu.setAdapter(adapt);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.lf_blank_pass_activity);

        binding.smartOpen.setLeftTopTextIsBold(true);

        // The switch state is stored under smart_blank_pass and is on by default when it has never
        // been set.
        binding.smartOpen.setSwitchIsChecked(CommonSharedP.get(BlankPassActivity.this, "smart_blank_pass", true));

        binding.smartOpen.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonSharedP.set(BlankPassActivity.this, "smart_blank_pass", isChecked);

                // Only turning the switch on triggers a config update; turning it off just stores
                // the flag.
                if (isChecked) {
                    BlankPassUtils.upDateBlankPassConfig(false);
                }
            }
        });

        binding.blankPassMenu.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding here refreshes the counts each time the screen comes back to the foreground,
        // including just after the first onCreate.
        upMenuList();
    }
}
