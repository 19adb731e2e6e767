package applist;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.utils.CommonSharedP;

import java.util.HashMap;

/**
 * The server's app black and white lists (ZYSE090201), kept in SECURITY_NET as comma lists with
 * the list switch ("status") and the new-list switch ("status_new").
 */
public final class AppListFilter {

    public static void setBlackList(HashMap<String, String> blackList, HashMap<String, String> whiteList,
                                    boolean status, boolean statusNew, Context context) {
        CommonSharedP.set(context, "app_black_list", TextUtils.join(",", blackList.keySet()));
        CommonSharedP.set(context, "app_list_status", status);
        CommonSharedP.set(context, "app_list_status_new", statusNew);
    }

    public static void setWhiteList(HashMap<String, String> blackList, HashMap<String, String> whiteList,
                                    boolean status, boolean statusNew) {
        CommonSharedP.set(Utils.getApp(), "app_white_list", TextUtils.join(",", whiteList.keySet()));
    }
}
