/*
 * Collects the event names and parameter keys used for statistics, plus two ways to report.
 * mcpEvent fills a McpCountBean with the caller's source tag, an arbitrary payload and a device
 * snapshot. It turns the bean into JSON with Gson and posts it to the given path through
 * CommonHttpRequest without waiting, logging the request body and later the reply. The onEvent
 * overloads hand the event name, and optionally a map, straight to the nested CommonUmeng. The
 * class holds no mutable state, so calls need no ordering.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;

import com.tallalix.sc.common.utils.log.CommonLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 对外的统计的api定义。
 */

public class CommonStatistic {

    /**
     * Every constant here is a compile-time String constant, so its value is copied into callers
     * when they are compiled; code built against an old value keeps using it until rebuilt.
     */
    public static final String UMENG = "UMENG";
    public static final String FREEMELITE_LAUNCHER_CLICK = "tallalixLauncherClick";
    public static final String FREEMELITE_APK_PATH = "freemeliteApkPath";
    public static final String FREEMELITE_APK_CHANGE = "freemeliteApkChange";
    public static final String FREEMELITE_SILENT_INSTALL = "freemeliteSilentInstall";
    public static final String FREEMELITE_PKG_INS_SESSOION = "freemelitePkgInsSession";
    /**
     * Its value is "os_push", in snake_case, unlike the camel-case values of the constants just
     * above.
     */
    public static final String FREEMELITE_GO_PUSH =   "os_push";

    public static final String START = "start";
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String CLOSE = "close";
    public static final String FAILED = "failed";

    public static final String INSTALL = "install";
    public static final String INSTALL_COMPLETE = "install_complete";
    public static final String INSTALL_ERROR = "install_error";
    public static final String INSTALL_GUIDES = "install_guides";
    public static final String INSTALL_VERIFY = "install_verify";
    public static final String SILENT_INSTALL = "silent_install";

    public static final String ACTIVATION = "activation";
    public static final String REQUEST = "request";
    public static final String REQUEST_ERROR = "request_error";
    public static final String POPLAYER = "poplayer";
    public static final String NOTIFICATION = "notification";
    public static final String PACKAGE_INSTALL = "package_install";
    public static final String PACKAGE_INSTALL_FAIL = "package_install_fail";
    public static final String PACKAGE_INSTALL_RECOMMEND = "package_install_recommend";

    public static final String ADROI_COUNT = "adroi_count";
    public static final String EXTRA_INSTALL = "extra_install";

    public static final String QYS_WIFI_NOTICE = "qys_wifi_notice";
    public static final String WIFI_NOTICE = "push_wifi_notice";
    public static final String TOP_ACTIVITY = "top_activity_statistic";
    // 安装应用全流程统计项
    public static final String INSTALL_APP_OPEN_ACTION = "open_install_page";


    public static final String INSTALL_APP_PAGE_INSTALL_TYPE_GO_MARKET = "go_market_from_other_market_2";

    public static final String INSTALL_APP_PAGE_VERIFY_INSTALL_CLICK = "verify_install_click";
    public static final String INSTALL_APP_PAGE_VERIFY_CANCEL_INSTALL_CLICK = "verify_cancel_install_click";

    public static final String INSTALL_APP_PAGE_NO_VERIFY_INSTALL_CLICK = "no_verify_install_click";
    public static final String INSTALL_APP_PAGE_NO_VERIFY_CANCEL_INSTALL_CLICK = "no_verify_cancel_install_click";


    public static final String INSTALL_APP_PAGE_NO_VERIFY_FINISH_CLICK = "no_verify_finish_click";
    public static final String INSTALL_APP_PAGE_VERIFY_FINISH_CLICK = "verify_finish_click";

    public static final String INSTALL_APP_DONE_GO_MARKET_CLICK = "go_market_from_more";
    public static final String INSTALL_APP_DONE_CLEAN_NOW_CLICK = "click_clean_now";

    public static final String GO_MARKET_FROM_TOOLS_QQ_MARKET = "go_market_from_tools_qq_market";
    public static final String GO_MARKET_FROM_TOOLS_WECHAR_MARKET = "go_market_from_tools_wechar_market";

    public static final String PACKAGE_NAME = "package_name";
    public static final String INSTALL_APP_DONE_TYPE = "InstallAppDoneType";
    public static final String INSTALL_APP_PAGE_TYPE = "InstallPageType";
    public static final String INSTALL_APP_PAGE_ENTER_VERIFICATION_CODE = "enter_verification_code_7";

    public static final String INSTALL_APP_PAGE_GO_MARKET_FROM_OTHER_MARKET = "go_market_from_other_market_5";

    public static final String APP_MANAGER_MORE_GO_MARKET = "click_app_manager_more_go_market";

    public static final String INSTALL_APP_DONE_EVENT = "InstallAppDoneEvent";

    public static final String VERIFY_DIALOG_KEY = "event";
    public static final String CHARGING_TIME = "freemeos_charging_time";//lite 版充电时间统计

    // Adroi后台埋点
    public static final String DOWNLOAD_COMPLETE = "download_complete";
    public static final String DROI_BAAS = "DROI_BAAS";


    /**
     * Same string as UMENG. onEvent does not consult it; both overloads go to CommonUmeng
     * directly.
     */
    public static final String STATISTIC_TOOL = UMENG;

    /**
     * Parameter using becomes the bean's source and extra becomes its active payload, while the
     * bean's own extra field is always set to "other"; path is the request target passed unchanged
     * to CommonHttpRequest.
     */
    public static void mcpEvent(Context context, String using, Object extra, String path) {

        McpCountBean mcp_bean = new McpCountBean();
        mcp_bean.setActive(extra);
        // Base is an inner class, so it is built through the bean instance; its constructor reads
        // chip id, build properties and this package's version on the calling thread, before the
        // post starts.
        mcp_bean.setBase(mcp_bean.new Base(context));
        mcp_bean.setSource(using);
        mcp_bean.setExtra("other");//预留字段
        Gson gson = new Gson();
        // Gson names JSON keys after the Java fields, including Base's private ones such as chipid
        // and custorm, so renaming a field changes what the server receives.
        String postDate = gson.toJson(mcp_bean);
        CommonLog.d("security_statistics", "mcp count postDate = " + postDate);
        // The call returns straight away, and the reply only ever reaches this Callback.
        CommonHttpRequest.sendJsonPostAsync(path,postDate , new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body; a null body or read error throws into the
                    // catch below and is only printed, so the caller never learns the outcome.
                    final String result = response.body().string();
                    CommonLog.d("security_statistics", "mcp count result = " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void onEvent(Context context, String statisticName) {
        CommonUmeng.onEvent(context, statisticName);
    }


    /**
     * The raw Map is forwarded as is; its keys and values are not checked or copied here.
     */
    public static void onEvent(Context context, String statisticName, Map map) {
        CommonUmeng.onEvent(context, statisticName, map);
    }

    public static class CommonUmeng {

        public static void onEvent(Context context, String statisticName) {
        }

        public static void onEvent(Context context, String statisticName, Map map) {
        }

    }
}
