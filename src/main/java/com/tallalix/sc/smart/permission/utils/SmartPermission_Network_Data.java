package com.tallalix.sc.smart.permission.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes smart-permission data (the server's reply, or the built-in default in the same shape):
 * keeps it with its version and time, then applies its whitelist to every installed app.
 */
public final class SmartPermission_Network_Data {
    private static final SmartPermission_Network_Data INSTANCE = new SmartPermission_Network_Data();

    public static SmartPermission_Network_Data getInstance() {
        return INSTANCE;
    }

    public synchronized void handleLocalOrServerData(Context context, String data, long time) {
        SmartPermission_Data_Model model = new Gson().fromJson(data, SmartPermission_Data_Model.class);
        SmartPermission_Data_Model.DataBean bean = model.getData().get(0);
        C_GlobalConfigUtils config = C_GlobalConfigUtils.getInstance(context);
        config.setSmartPermissionServerData(data);
        config.setSmartPermissionServerDataVersion(bean.getVersion());
        config.setSmartPermissionServerDataTime(time);
        Map<String, SmartPermission_Data_Model.DataBean.JsonAppsBean> whiteList = new HashMap<>();
        for (SmartPermission_Data_Model.DataBean.JsonAppsBean app : bean.getJsonApps()) {
            whiteList.put(app.getPn(), app);
        }
        new SmartPermission_addOrInitAllApp().initAllAppPermission(context, whiteList,
                context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS));
    }
}
