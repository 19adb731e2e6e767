package serverconfig;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.CommonHttpRequest;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the parts of the server config ("server_response") whose version rose (ActionRunnable 9):
 * the home, install and shortcut package lists into SECURITY_NET as comma lists, the auto-start
 * list to the framework, and the ad config fetched from the config server.
 */
public final class store {

    public static void refreshHomeConfig(Context context) {
        List<String> pkgs = new ArrayList<>();
        List<C_ServerResponse.DataBean.HomeBean> list = C_Server_Config_Util.getCheckHomeNetSP(context);
        for (int i = 0; list != null && i < list.size(); i++) {
            pkgs.add(list.get(i).getPkg());
        }
        CommonSharedP.set(context, "home_app_list", TextUtils.join(",", pkgs));
    }

    public static void refreshInstallAppList(Context context) {
        List<String> pkgs = new ArrayList<>();
        List<C_ServerResponse.DataBean.InstallAppListBean> list = C_Server_Config_Util.getInstallAppListNetSP(context);
        for (int i = 0; list != null && i < list.size(); i++) {
            pkgs.add(list.get(i).getPkg());
        }
        CommonSharedP.set(context, "install_app_list", TextUtils.join(",", pkgs));
    }

    public static void refreshShortcutAppList(Context context) {
        List<String> pkgs = new ArrayList<>();
        List<C_ServerResponse.DataBean.ShortcutAppListBean> list = C_Server_Config_Util.getShortcutAppListNetSP(context);
        for (int i = 0; list != null && i < list.size(); i++) {
            pkgs.add(list.get(i).getPkg());
        }
        CommonSharedP.set(context, "shortcut_app_list", TextUtils.join(",", pkgs));
    }

    public static void refreshAutoStartAppList(Context context) {
        List<String> pkgs = new ArrayList<>();
        List<C_ServerResponse.DataBean.AutoStartAppListBean> list = C_Server_Config_Util.getAutoStartAppListNetSP(context);
        for (int i = 0; list != null && i < list.size(); i++) {
            pkgs.add(list.get(i).getPkg());
        }
        if (!pkgs.isEmpty()) {
            C_C_Util.initAbgrForServer(pkgs);
        }
    }

    /**
     * Each ad slot's config is stored under its slot name, its daily click cap under
     * slot + "_ad_slot_click", and the daily cap of all slots under "ad_total_click_count". A failed
     * fetch throws, so the caller keeps the old ad version and tries again.
     */
    public static void refreshAdConfig(Context context) {
        String result = CommonHttpRequest.sendJsonPost(HttpURLs.AD_CONFIG_URL,
                "{\"packageName\":\"" + context.getPackageName() + "\"}");
        CommonLog.d(CommonLog.TAG_AD, "ad config = " + result);
        JsonObject json = new Gson().fromJson(result, JsonObject.class);
        JsonArray slots = json.getAsJsonArray("data");
        for (JsonElement element : slots) {
            JsonObject slot = element.getAsJsonObject();
            String name = slot.get("adSlot").getAsString();
            CommonSharedP.set(context, name, slot.toString());
            CommonSharedP.set(context, name + "_ad_slot_click", slot.get("adSlotClick").getAsInt());
        }
        CommonSharedP.set(context, "ad_total_click_count", json.get("totalClick").getAsInt());
    }
}
