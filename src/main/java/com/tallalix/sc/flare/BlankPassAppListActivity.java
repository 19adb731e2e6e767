/*
 * Lists the user-installed apps that request any permission of one permission group, which the
 * caller passes in. An app is marked open when the policy content provider has a row for that
 * package and the group's op code. onCreate checks the extras and sets the title and description.
 * On an IO thread it then gathers the installed packages, keeps those that match the group, looks
 * up the open packages, and builds and sorts the beans into a ready adapter. onSuccess attaches
 * that adapter on the main thread, together with an empty view.
 */
package com.tallalix.sc.flare;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.flare.adapt.BlankPassAppListAdapt;
import com.tallalix.sc.flare.bean.BlankPassAppBean;
import com.tallalix.sc.flare.databinding.LfBlankPassAppListActivityBinding;
import com.tallalix.sc.flare.db.SqlHelper;
import com.tallalix.sc.flare.utils.BlankPassUtils;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BlankPassAppListActivity extends C_GlobalActivity {
    private LfBlankPassAppListActivityBinding binding;

    // Installed packages that are neither system apps nor updated system apps.
    private List<PackageInfo> getInstalledList() {
        ArrayList<PackageInfo> installPkg = new ArrayList<>();

        // GET_PERMISSIONS is requested so that requestedPermissions is filled in for the group
        // filter later on.
        List<PackageInfo> packageInfos = Utils.getApp().getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);

        if (packageInfos != null && !packageInfos.isEmpty()) {
            for (PackageInfo info : packageInfos) {
                int flag = info.applicationInfo.flags;

                boolean isSystemFlag = (flag & ApplicationInfo.FLAG_SYSTEM) != 0;
                boolean isUpdatedSystem = (flag & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;

                // A package with either flag set is left out, so system apps and their updates
                // never appear in the list.
                if (!isSystemFlag && !isUpdatedSystem) {
                    installPkg.add(info);
                }
            }
        }

        return installPkg;
    }

    /**
     * Collects every package that has a row for the op code, whatever its mode, so open here means
     * any policy row exists; a null cursor gives an empty set.
     */
    private Set<String> getOpenPkgs(int opCode) {
        ArraySet<String> openPkgs = new ArraySet<>();

        // The selection matches only on the op column; unlike the count on the menu screen, it
        // does not filter by mode.
        Cursor cursor = getContentResolver().query(SqlHelper.FLARE_POLICY_URI,
                null,
                "op=" + opCode,
                null,
                null);

        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int pkgNameIndex = cursor.getColumnIndex("pkgName");

                do {
                    openPkgs.add(cursor.getString(pkgNameIndex));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return openPkgs;
    }

    // Installed user packages requesting at least one permission of the group; null when none are installed.
    private Set<PackageInfo> getPkgWithPermission(String groupName) {
        ArraySet<PackageInfo> packageInfoSet = new ArraySet<>();

        List<PackageInfo> packageInfos = getInstalledList();

        if (packageInfos != null && !packageInfos.isEmpty()) {
            // The group's permission list is fetched once and reused for every package.
            List<PermissionInfo> permissionInfos = BlankPassUtils.getGroupPermissionInfos(groupName);

            for (PackageInfo packageInfo : packageInfos) {
                String[] pkgPermissions = packageInfo.requestedPermissions;

                if (pkgPermissions != null && pkgPermissions.length > 0) {
                    // The loop stops at the first requested permission found in the group, so each
                    // package is added once.
                    for (String pkgPermission : pkgPermissions) {
                        boolean isBreak = false;

                        for (PermissionInfo permissionInfo : permissionInfos) {
                            if (permissionInfo.name.equals(pkgPermission)) {
                                packageInfoSet.add(packageInfo);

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
        } else {
            // Null means no user packages are installed at all, and the caller turns it into an
            // empty set; an empty set means none of them request the group.
            return null;
        }

        return packageInfoSet;
    }

    /**
     * Maps the five group names used by the menu screen to their description strings; any other
     * name leaves desId at 0 and the description view unchanged.
     */
    private void setDes(String groupName) {
        int desId = 0;

        switch (groupName) {
            case Manifest.permission_group.PHONE:
                desId = R.string.lf_protect_phone_des;
                break;

            case Manifest.permission_group.CALL_LOG:
                desId = R.string.lf_protect_call_log_des;
                break;

            case Manifest.permission_group.CONTACTS:
                desId = R.string.lf_protect_contact_des;
                break;

            case Manifest.permission_group.SMS:
                desId = R.string.lf_protect_sms_des;
                break;

            case Manifest.permission_group.CALENDAR:
                desId = R.string.lf_protect_calendar_des;
                break;
        }

        if (desId == 0) {
            return;
        }

        binding.des.setText(desId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.lf_blank_pass_app_list_activity);

        Intent intent = getIntent();
        // Missing extras come back as 0 and null, which the check below treats as an invalid
        // launch and answers by closing the screen.
        int titleId = intent.getIntExtra("titleId", 0);
        String groupName = intent.getStringExtra("groupName");
        int opCode = BlankPassUtils.getOpCode(groupName);

        if (titleId == 0 || TextUtils.isEmpty(groupName)) {
            finish();
            return;
        }

        setTitle(intent.getIntExtra("titleId", 0));
        setDes(groupName);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<BlankPassAppListAdapt>() {
            @Override
            public BlankPassAppListAdapt doInBackground() throws Throwable {
                Set<PackageInfo> pkgWithPermissions = getPkgWithPermission(groupName);
                if (pkgWithPermissions == null) {
                    pkgWithPermissions = new ArraySet<>();
                }

                // Packages are matched to policy rows by name, so a row for a package that is no
                // longer installed never matches anything.
                Set<String> openPkgs = getOpenPkgs(opCode);

                ArrayList<BlankPassAppBean> data = new ArrayList<>();

                PackageManager packageManager = getPackageManager();

                for (PackageInfo packageInfo : pkgWithPermissions) {
                    // Label and icon lookups happen here, off the main thread, along with the rest
                    // of the list building.
                    String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                    String pkgName = packageInfo.packageName;
                    Drawable icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);

                    data.add(new BlankPassAppBean(icon, appName, pkgName, openPkgs.contains(pkgName)));
                }

                // Open apps first, then by name.
                Collections.sort(data, new Comparator<BlankPassAppBean>() {
                    // The collator is created once per sort and orders names by the rules of
                    // Locale.CHINA rather than by raw char values.
                    public Collator collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);

                    @Override
                    public int compare(BlankPassAppBean s1, BlankPassAppBean s2) {
                        // c is -1 when only s1 is open, 1 when only s2 is open, and 0 otherwise.
                        // Example: s1 open and s2 closed gives 0 - 1 = -1, so s1 sorts first. Two
                        // open or two closed apps fall through to the name comparison.
                        int c = (s2.open ? 1 : 0) - (s1.open ? 1 : 0);

                        if (c == 0) {
                            return collator.compare(s1.name, s2.name);
                        }

                        return c;
                    }
                });

                // The adapter is built off the main thread from the sorted rows and the group's op
                // code, ready to attach.
                return new BlankPassAppListAdapt(data, opCode);
            }

            @Override
            public void onSuccess(BlankPassAppListAdapt adapt) {
                // The empty view covers the case where no installed app requests the group.
                adapt.setEmptyView(LayoutInflater.from(BlankPassAppListActivity.this).inflate(R.layout.lf_empty_view, null));

                binding.appList.setAdapter(adapt);
                binding.appList.setLayoutManager(new LinearLayoutManager(BlankPassAppListActivity.this));
            }
        });
    }
}
