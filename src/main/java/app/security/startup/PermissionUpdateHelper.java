/*
 * Decides when the server permission config is due, then fetches, decrypts, stores and applies it.
 * shouldUpdatePermissionConfig is the gate: it compares the stored last update time with an
 * interval in days and records the current time when an update is due. PermissionConfigFetchTask
 * does the work in the background: it posts a JSON request whose response is used as the config
 * URL, downloads and decrypts that file, stores the raw text, loads white lists from resources,
 * and parses the JSON with Gson. Three sections (auto start, permissions, notification checks) are
 * each applied only when the server's version is higher than the stored local one. All fetch tasks
 * lock the same singleton, so only one download and apply runs at a time.
 */
package app.security.startup;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ddu.security.R;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.logs.SP_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.CommonHttpRequest;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.sc.light.push.LN_PushReflection;
import com.tallalix.sc.smart.permission.utils.Ppermission_Data_Model;
import com.google.gson.Gson;
import com.obtezo.encoder.EncoderAndDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionUpdateHelper {

    /**
     * Returns true and stores the current time when the configured interval (in days) has
     * passed since the last update, or when no valid last update time exists.
     */
    public static boolean shouldUpdatePermissionConfig(Context context) {
        // -1L is the default when no time is stored, and it is one of the cases that forces an
        // update below.
        long lastUpdateTime =
                C_Server_Config_Util.getpermissionLastUpdateTime(context, -1L);
        String security_server_rate =
                C_Server_Config_Util.getSecurityNetSP(context, "security_server_rate");
        int rate;
        // The rate is a count of days; an empty value or one that does not parse as an integer
        // falls back to 1 day, so "3" gives 3 days and "abc" gives 1.
        if (!TextUtils.isEmpty(security_server_rate)) {
            try {
                rate = Integer.parseInt(security_server_rate);
            } catch (Exception e) {
                rate = 1;
            }
        } else {
            rate = 1;
        }

        SC_Log.logII(
                "luch Light_Push +++::currentTime="
                        + System.currentTimeMillis()
                        + ",lastUpdateTime="
                        + lastUpdateTime
                        + ",result="
                        + (System.currentTimeMillis() - lastUpdateTime)
                        + ",Frequency="
                        + rate * 24 * 60 * 60 * 1000);
        // An update is due in three cases: no stored time, the interval has elapsed, or the
        // difference is negative because the clock moved back. With rate 2 the interval is 2 *
        // 86,400,000 = 172,800,000 ms, so a last update 50 hours ago (180,000,000 ms) passes the
        // check.
        if (lastUpdateTime == -1L
                || System.currentTimeMillis() - lastUpdateTime >= rate * 24 * 60 * 60 * 1000
                || System.currentTimeMillis() - lastUpdateTime < 0L) {
            SC_Log.logII("luch Light_Push +++::timeOK");
            // The time is recorded here, when the check passes and before any fetch, so a fetch
            // that later fails still waits a full interval before this method returns true again.
            C_Server_Config_Util.setpermissionLastUpdateTime(
                    context, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * One shared instance, created on first use of the holder class, serves only as the lock
     * object for every fetch task.
     */
    public static final class InstanceHolder {
        public static PermissionUpdateHelper instance = new PermissionUpdateHelper();
    }

    /**
     * Requests the permission config location, downloads and decrypts the config and applies
     * the auto start, permission and notification settings it contains.
     */
    public final class PermissionConfigFetchTask extends AsyncTask<Object, Object, Object> {
        public Context context;
        /**
         * Every task gets the same instance, so the synchronized block below lets one task at a
         * time download and apply the config.
         */
        public final PermissionUpdateHelper lock = PermissionUpdateHelper.InstanceHolder.instance;

        public PermissionConfigFetchTask(Context context) {
            super();
            this.context = context;
        }

        @Override
        public final Object doInBackground(Object... params) {
            // The locally stored data version is sent as a string in the request's "ver" field.
            int perverison =
                    C_GlobalConfigUtils.getInstance(context).getSmartPermissionServerDataVersion();
            String purl =
                    "{\"channel\":\"public\",\"aes\":true,\"data\":[{\"key\":\"security_permissions\",\"ver\":\""
                            + perverison
                            + "\"}]}";
            // The response of this POST is used as the config URL. This request is made outside
            // the lock, so concurrent tasks may post at the same time.
            String permissionurl =
                    CommonHttpRequest.sendJsonPost(
                            HttpURLs.EXTRAPOLATION_CONFIG_URL, purl);
            SC_Log.logII("luch Light_Push +++::" + permissionurl);
            synchronized (lock) {
                long lStartTime = System.currentTimeMillis();
                SP_Log.logD("luch::" + permissionurl);
                String decodeStr = "";

                // If the URL is malformed, url stays null and openConnection below throws; the
                // generic catch then logs it and ends the task.
                URL url = null;
                try {
                    url = new URL(permissionurl);
                } catch (MalformedURLException e) {
                    SP_Log.logE("luch:: MalformedURLException err  " + e.toString());
                    e.printStackTrace();
                }

                HttpURLConnection urlConn = null;
                try {
                    urlConn = (HttpURLConnection) url.openConnection();
                    // Connect and read each time out after 10 seconds; a timeout also ends in the
                    // catch below and returns null.
                    urlConn.setConnectTimeout(10000);
                    urlConn.setReadTimeout(10000);
                    BufferedInputStream inresponse =
                            new BufferedInputStream(urlConn.getInputStream());
                    ByteArrayOutputStream content = new ByteArrayOutputStream();
                    byte[] data = new byte[1024];
                    int len = -1;
                    // The body is read in 1024-byte chunks until end of stream, then decoded as
                    // UTF-8 before decryption.
                    while ((len = inresponse.read(data)) != -1) {
                        content.write(data, 0, len);
                    }
                    decodeStr =
                            EncoderAndDecoder.decrypt(new String(content.toByteArray(), "utf-8"));
                    SC_Log.logII("luch Light_Push +++::" + decodeStr);

                    inresponse.close();
                    SP_Log.logD("luch  decodeStr = " + decodeStr);
                    // An empty decrypted string, or the exact bodies {"result":-2} or
                    // {"result":-1} after trimming, end the task before anything is stored, so the
                    // last update time set at the end is not written.
                    if (!TextUtils.isEmpty(decodeStr)) {
                        if ("{\"result\":-2}".equals(decodeStr.trim())) {
                            return null;
                        }

                        if ("{\"result\":-1}".equals(decodeStr.trim())) {
                            SP_Log.logD("luch::maybe channel error,pls checkout.");
                            return null;
                        }
                    } else {
                        SP_Log.logD("luch::it can't decode this str.");
                        return null;
                    }

                } catch (Exception e) {
                    SP_Log.logE("luch::Exception err " + e.toString());
                    e.printStackTrace();
                    return null;
                } finally {
                    // The finally block disconnects on every path, including the early returns
                    // inside the try.
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                }
                // The raw decrypted JSON is stored before parsing, so it is kept even when every
                // section below is skipped.
                C_Server_Config_Util.setPpermissionData(
                        context, "p_permission_server_data_key", decodeStr);
                // These resource lists are passed on after each successful download, whatever the
                // server sent; an empty array skips the call.
                List<String> mData =
                        Arrays.asList(
                                context.getResources()
                                        .getStringArray(R.array.support_data_app_silent_install));

                if (mData != null && mData.size() > 0) {
                    C_C_Util.initDataAppPermissionForServer(mData);
                }

                List<String> mDataSkip =
                        Arrays.asList(
                                context.getResources()
                                        .getStringArray(R.array.support_skip_priv_permission));
                if (mDataSkip != null && mDataSkip.size() > 0) {
                    C_C_Util.initSkipPrivPermissionWhiteList(mDataSkip);
                }
                Gson gson = new Gson();
                // Only the first data entry is used below; a null model or an empty data list
                // skips all three sections.
                Ppermission_Data_Model mPpermission_Data_Model =
                        gson.fromJson(decodeStr, Ppermission_Data_Model.class);
                Context context = this.context;
                if (mPpermission_Data_Model != null
                        && mPpermission_Data_Model.getData() != null
                        && mPpermission_Data_Model.getData().size() > 0) {
                    Ppermission_Data_Model.DataBean mDataBean =
                            mPpermission_Data_Model.getData().get(0);
                    // The plugin version is stored without any comparison, unlike the three
                    // versioned sections below.
                    C_Server_Config_Util.setPPlugsVer(context, mDataBean.getVersion());

                    int abgrVer = mDataBean.getAsver();
                    int abgrLocal =
                            C_Server_Config_Util.getPAutoStartVer(context);
                    SC_Log.logD(
                            "luch: abgrVer == " + abgrVer + ", abgrLocal ==" + abgrLocal);
                    // The auto start list is applied only when the server version is strictly
                    // higher; with server 5 and local 5 it is skipped. The local version is raised
                    // even when the list yields no packages, so the same version is not processed
                    // again.
                    if (mDataBean.getAutoStartconfig() != null && abgrVer > abgrLocal) {
                        List<Ppermission_Data_Model.DataBean.AutoStartconfigBean>
                                AutoStartconfigBeanList = mDataBean.getAutoStartconfig();
                        List<String> aData = new ArrayList<>();
                        for (Ppermission_Data_Model.DataBean.AutoStartconfigBean
                                autoStartconfigBean : AutoStartconfigBeanList) {
                            aData.add(autoStartconfigBean.getPkg());
                        }
                        SC_Log.logD("luch: aData == " + aData);
                        if (aData.size() > 0) {
                            C_C_Util.initAbgrForServer(aData);
                        }
                        C_Server_Config_Util.setPAutoStartVer(context, abgrVer);
                    }
                    // The permissions section follows the same rule: apply only when the server
                    // version is higher, then store that version.
                    int permissionsConfigVer = mDataBean.getPermissionsver();
                    int mPermissionLocal =
                            C_Server_Config_Util.getPPermisisontVer(context);
                    if (mDataBean.getSecurityPermissionsconfig() != null
                            && permissionsConfigVer > mPermissionLocal) {
                        List<Ppermission_Data_Model.DataBean.SecurityPermissionsconfigBean>
                                SecurityPermissionsconfigBeanList =
                                mDataBean.getSecurityPermissionsconfig();
                        List<String> aPermission = new ArrayList<>();
                        for (Ppermission_Data_Model.DataBean.SecurityPermissionsconfigBean
                                permissionBean : SecurityPermissionsconfigBeanList) {
                            aPermission.add(permissionBean.getPermissions());
                        }
                        if (aPermission.size() > 0) {
                            C_C_Util.initNeedPermissionForServer(aPermission);
                        }
                        C_Server_Config_Util.setPPermisisontVer(
                                context, permissionsConfigVer);
                    }

                    int aPermisionVer = mDataBean.getCaver();
                    int mPermisionLocal =
                            C_Server_Config_Util.getPNotitficationVer(context);
                    // The notification section also needs a non-empty list, so an empty list
                    // leaves the local version unchanged and it is checked again next time.
                    if (aPermisionVer > mPermisionLocal
                            && mDataBean.getCheckApplicationconfig() != null
                            && mDataBean.getCheckApplicationconfig().size() > 0) {
                        List<Ppermission_Data_Model.DataBean.CheckApplicationconfigBean>
                                checkApplicationconfigBeanList =
                                mDataBean.getCheckApplicationconfig();
                        List<String> cafinaldata = new ArrayList<>();
                        List<PackageInfo> mInstallPackageInfoList =
                                context.getPackageManager()
                                        .getInstalledPackages(0);
                        // Installed packages are indexed by name, so each configured package is
                        // found with one lookup; packages that are not installed are skipped.
                        Map<String, PackageInfo> mInstalls = new HashMap<>();
                        for (PackageInfo packageInfos : mInstallPackageInfoList) {
                            mInstalls.put(packageInfos.packageName, packageInfos);
                        }
                        NotificationManager manager =
                                (NotificationManager)
                                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                        LN_PushReflection mLN_PushReflection = new LN_PushReflection();
                        String cmpkgname;
                        int cuid;
                        for (Ppermission_Data_Model.DataBean.CheckApplicationconfigBean
                                mCheckApplicationconfigBean : checkApplicationconfigBeanList) {
                            cmpkgname = mCheckApplicationconfigBean.getPkg();
                            PackageInfo mCurrentPackageInfo = mInstalls.get(cmpkgname);
                            if (mCurrentPackageInfo != null) {
                                cuid = mCurrentPackageInfo.applicationInfo.uid;
                                // A package whose notification state check returns false is
                                // collected as "name,uid", for example "pkg,10123".
                                if (!mLN_PushReflection.checkSystemAppNotificationState(
                                        manager, cmpkgname, cuid)) {
                                    cafinaldata.add(cmpkgname + "," + cuid);
                                    SC_Log.logD(
                                            "luch: do > " + cmpkgname + "," + cuid);
                                }
                            }
                        }

                        // The notification version is stored after the loop, whether or not any
                        // package was collected.
                        C_Server_Config_Util.setPNotitficationVer(
                                context, aPermisionVer);
                    }
                }
                SC_Log.logII(
                        "luch Light_Push +++::"
                                + (mPpermission_Data_Model != null
                                        ? mPpermission_Data_Model.getRate()
                                        : null)
                                + " handle ok:"
                                + (System.currentTimeMillis() - lStartTime));
                // The last update time is written again here, so only a fetch that reached this
                // point restarts the interval from its end time.
                C_Server_Config_Util.setpermissionLastUpdateTime(
                        context, System.currentTimeMillis());
            }
            // The task returns null on every path, so completion is known only from the stored
            // values.
            return null;
        }
    }
}
