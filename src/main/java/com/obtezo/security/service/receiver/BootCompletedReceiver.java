package com.obtezo.security.service.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.ddu.security.R;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Server_Config_Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isFirstBoot = context.getSharedPreferences("initTallalixPermissionPolicyData", Context.MODE_PRIVATE)
                .getBoolean("first_boot", false);
        if (!isFirstBoot) {
            String[] arr = new String[]{"com.tallalix.searchbox", "com.zhouyi.zmcalendar", "com.tallalix.freemelite.odm", "com.salescount.bd",
                    "com.test.test.test","com.tallalix.ebook","com.test.test.testd","com.android.droi.searchbox","com.tallalix.widget.newspage",
                    "com.obtezo.market","com.DDU.launcher", "com.tallalix.zmcalendar", "com.ddu.appstore"};
            ArrayList<String> abgrList = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                abgrList.add(arr[i]);
            }

            List tmp = Arrays.asList(context.getResources().getStringArray(R.array.support_data_app_silent_install));
            if (tmp != null && tmp.size() > 0) {
                C_C_Util.initDataAppPermissionForServer(tmp);
            }

            if (abgrList.size() > 0) {
                C_C_Util.initAbgrForServer(abgrList);
                C_Server_Config_Util.setPAutoStartVer(context, 0);
            }
            context.getSharedPreferences("initTallalixPermissionPolicyData", Context.MODE_PRIVATE).edit().putBoolean("first_boot", true).apply();
        }


        // Choose the id written to the demedia marker file from the hardware platform and brand
        String hardware = Build.HARDWARE.toLowerCase();
        String formatId = "879464";
        if (hardware != null) {
            if (hardware.startsWith("s")) {
                formatId = "879465";
            } else if (hardware.startsWith("m")) {
                String brand = Build.BRAND.toLowerCase();
                String manufacturer = Build.MANUFACTURER.toLowerCase();
                if ("koobee".equals(brand) || "koobee".equals(manufacturer)) {
                    formatId = "879466";
                } else {
                    formatId = "879464";
                }
            }
        }

        String rootDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android";
        File rootFile = new File(rootDirPath);
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        String dirDataPath = rootDirPath + "/data";
        File dataFile = new File(dirDataPath);
        if (!dataFile.exists()) {
            dataFile.mkdir();
        }
        String dirPath = dirDataPath + "/demedia";
        File file = new File(dirPath);
        if (!file.exists()) {
            boolean isSuccess = false;
            try {
                isSuccess = file.createNewFile();
            } catch (Exception e) {
                e.toString();
            }
            if (isSuccess) {
                try {
                    FileOutputStream outStream = new FileOutputStream(file);
                    outStream.write(formatId.getBytes("UTF-8"));
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                }
            }
        }

        // Disable the main activity of a preinstalled (system) Huawei app market
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo("com.huawei.appmarket", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            pi = null;
        }
        if (pi != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            ComponentName componentName = new ComponentName("com.huawei.appmarket", "com.huawei.appmarket.MainActivity");
            SC_Log.logD("HWMarketUtils disable component: " + componentName);
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }
    }
}
