/*
 * Applies a stored per-app policy to installed apps' runtime permissions. For each app in the
 * policy map, doSingleDataHandle walks the requested permissions and uses handlerData to keep the
 * dangerous, installed ones from the fixed group sets, recording each one's grant, app-op and flag
 * state under its group. It then reads the policy value for each group found and sends that
 * group's records to the grant or revoke call of SmartPermission_GrantOrDeny. initAllAppPermission
 * runs this over a package list, and initSingleAppPermission rebuilds the policy from stored JSON
 * in the background for one package.
 */
package com.tallalix.sc.smart.permission.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tallalix.sc.common.logs.SP_Log;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;
import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartPermission_addOrInitAllApp {
    public String TAG = "_addOrInitAllApp";

    /**
     * Records for one group, keyed by permission name. handlerData creates one the first time it
     * records a permission of that group.
     */
    public class TempleData {
        public Map<String ,SmartPermission_Permission> allPermissionS = new HashMap<String, SmartPermission_Permission>();
    }

    /**
     * Returns the permissions the package manager lists for the queried group, and ignores
     * groupNmae from R. If the group lookup throws NameNotFoundException, it tries groupNmae as a
     * permission name and wraps that single entry in a list. If that fails too it returns null,
     * which handlerData treats as nothing to do.
     */
    private List<PermissionInfo> getGroupPermissionInfos(Context context,String groupNmae){
        try {
            // From R the platform's permissions all sit in the undefined group, as in the screens.
            return context.getPackageManager().queryPermissionsByGroup(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? "android.permission-group.UNDEFINED" : groupNmae, 0);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                PermissionInfo groupPerm = context.getPackageManager().getPermissionInfo(groupNmae, 0);
                List<PermissionInfo> permInfos = new ArrayList<>();
                permInfos.add(groupPerm);
                return permInfos;
            } catch (PackageManager.NameNotFoundException e2) {
                return null;
            }
        }
    }

    /**
     * Returns at once for a package missing from allWhiteList or requesting no permissions.
     * Otherwise it files each requested permission under the first fixed group set that holds it,
     * then reads each found group's policy value. A value of 1 sends the group's records to
     * doGrantPermissions, any other value of zero or more sends them to doRevokePermissions, and a
     * value below zero leaves them alone. Permissions in no checked set, such as
     * ACTIVITY_RECOGNITION or, from Q, the call-log permissions, are not touched.
     */
    public synchronized void doSingleDataHandle(Context context,Map<String, SmartPermission_Data_Model.DataBean.JsonAppsBean> allWhiteList, PackageInfo packageInfo) {
        String packageName = packageInfo.packageName;
        int targetSdk = packageInfo.applicationInfo.targetSdkVersion;
        // Targets above 22 (LOLLIPOP_MR1) count as runtime-permission apps: targetSdk 22 gives
        // false and 23 gives true. The value goes to the grant and revoke calls and gates the
        // separate SMS send handling.
        boolean  doesSupportRuntime = (targetSdk > Build.VERSION_CODES.LOLLIPOP_MR1);
        int size = 0;
        int uid = packageInfo.applicationInfo.uid;
        if (!allWhiteList.containsKey(packageName)){
            SP_Log.logD(TAG+" allWhiteList don't exists  packageName="+packageName+", will continue");
            return;
        }

        // Its length also bounds the parallel requestedPermissionsFlags array that the loop reads.
        if (packageInfo.requestedPermissions == null){
            return;
        }else {
            size = packageInfo.requestedPermissions.length;
            if (size <= 0 ){
                return;
            }
        }

        SP_Log.logD(TAG+" start  size ="+size);

        Map<String,TempleData> allData = new HashMap<>();
        // Each permission lands in at most one group, because every check continues after a match
        // and no permission appears in two sets.
        for (int j = 0 ; j < size;j++){

            SP_Log.logD(TAG+" start  j="+j+", packageInfo:"+packageInfo.packageName+","+Thread.currentThread().getName());

            String requestedPerm = packageInfo.requestedPermissions[j];
            // Flags at the same index as the name; handlerData takes the granted bit from them.
            int flags =  packageInfo.requestedPermissionsFlags[j];

            SP_Log.logD(TAG + " requestedPerm:"+requestedPerm);

            if (SmartPermission_Utils.CALENDAR_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.CALENDAR, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.CAMERA_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.CAMERA, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.CONTACTS_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.CONTACTS, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.LOCATION_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.LOCATION, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.MICROPHONE_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.MICROPHONE, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.PHONE_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.PHONE, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.SENSORS_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.SENSORS, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.SMS_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.SMS, allData, requestedPerm, flags);
                continue;
            }

            if (SmartPermission_Utils.STORAGE_PERMISSIONS.contains(requestedPerm)) {
                handlerData(context, uid,packageName, Manifest.permission_group.STORAGE, allData, requestedPerm, flags);
                continue;
            }
        }

        if (allData.size() > 0){

            for (Map.Entry<String, TempleData> entry : allData.entrySet()) {
                TempleData data = entry.getValue();
                // Starts at -1, so a group that matches no branch is skipped at the status check.
                int status = -1;
                boolean currenValue =false;
                SmartPermission_Data_Model.DataBean.JsonAppsBean jsonAppsBean = allWhiteList.get(packageName);
                if (Manifest.permission_group.CALENDAR.equals(entry.getKey())){
                    status = jsonAppsBean.getCalendar();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.CAMERA.equals(entry.getKey())){
                    status = jsonAppsBean.getCamera();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.CONTACTS.equals(entry.getKey())){
                    status = jsonAppsBean.getContacts();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.LOCATION.equals(entry.getKey())){
                    status = jsonAppsBean.getLocation();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.MICROPHONE.equals(entry.getKey())){
                    status = jsonAppsBean.getMicrophone();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.PHONE.equals(entry.getKey())){
                    status = jsonAppsBean.getPhone();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.SENSORS.equals(entry.getKey())){
                    status = jsonAppsBean.getSensors();
                    currenValue = (status == 1)?true:false;
                }else if (Manifest.permission_group.SMS.equals(entry.getKey())){
                    status = jsonAppsBean.getSms();
                    currenValue = (status == 1)?true:false;

                    // Legacy apps, those targeting 22 or lower, also get their SMS send state
                    // applied under GROUP_SMS_SMS when that value is zero or more. This runs
                    // before the group-wide SMS grant or revoke below and does not replace it.
                    if (!doesSupportRuntime){
                        int send_sms_state = jsonAppsBean.getSendSms();

                        SP_Log.logD(TAG+"xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"+" SMS ------ send_sms_state =  "+ send_sms_state+",doesSupportRuntime = "+doesSupportRuntime+", packageName = "+packageName);

                        if (send_sms_state >= 0){
                            SP_Log.logD(TAG+"xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"+packageName+" [send_sms] send_sms:"+send_sms_state);

                            SmartPermission_GrantOrDeny.getInstance().setSmsSmartPermission(packageName,SmartPermission_Utils.GROUP_SMS_SMS,send_sms_state);
                        }

                    }

                }else if (Manifest.permission_group.STORAGE.equals(entry.getKey())){
                    status = jsonAppsBean.getStorage();
                    currenValue = (status == 1)?true:false;
                }

                // Example: a policy value of 1 grants, 0 or 2 revokes, and -1 skips the group. The
                // same rule holds for every group.
                if (status > -1) {

                    SP_Log.logD(TAG+" "+packageName+" [" + entry.getKey() + "] " + status);

                    if (currenValue){
                        SmartPermission_GrantOrDeny.getInstance().doGrantPermissions(context, doesSupportRuntime, packageName, uid, data.allPermissionS);
                    }else {
                        SmartPermission_GrantOrDeny.getInstance().doRevokePermissions(context,doesSupportRuntime,packageName,uid,data.allPermissionS);
                    }
                }
            }
        }
    }

    /**
     * Records one requested permission under groupNmae in allData, but only if the queried group
     * lists it, its base protection is dangerous, and it is installed and not removed. Any failed
     * check returns with allData unchanged. The record holds the granted bit from flags, the
     * app-op tied to the permission together with whether uid has it allowed, and the permission
     * flags from SmartPermission_GrantOrDeny.
     */
    public synchronized void handlerData(Context context,int uid,String packageName,String groupNmae,Map<String,TempleData> allData,String requestedPerm,int flags){
        List<PermissionInfo> groupPermInfos = getGroupPermissionInfos(context,groupNmae);
        if (groupPermInfos == null || groupPermInfos.size() <= 0){
            SP_Log.logD(TAG+" handlerData groupPermInfos is null will skip.");
            return;
        }

        PermissionInfo requestedPermissionInfo = null;
        for (PermissionInfo permissionInfo : groupPermInfos){
            if (requestedPerm.equals(permissionInfo.name)){
                requestedPermissionInfo = permissionInfo;
                SP_Log.logD(TAG+" handlerData: "+permissionInfo.group + "," + permissionInfo.name);
                break;
            }
        }

        if (requestedPermissionInfo == null){
            SP_Log.logD(TAG+" handlerData requestedPermissionInfo is null will skip.");
            return;
        }

        // The low four bits hold the base protection type. Example: a level of 0x11 masks to 0x1,
        // which is PROTECTION_DANGEROUS and passes, while 0x2 stays 0x2 and returns.
        int basePermissionType = requestedPermissionInfo.protectionLevel & 0x000f;
        if (basePermissionType != PermissionInfo.PROTECTION_DANGEROUS) {
            return;
        }

        int isPermissionFlags = requestedPermissionInfo.flags;

        // only installed (1 << 30) and not removed (1 << 1) permissions are handled
        if ((0x40000000 & isPermissionFlags) == 0
                || (2 & isPermissionFlags) != 0) {
            return;
        }

        boolean granted = (flags & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;

        // Only permissions defined by the platform package get an app-op name; for any other,
        // appop stays null and appopAllowed stays false. permissionToOp also returns null for a
        // platform permission that has no op.
        String appop = "android".equals(requestedPermissionInfo.packageName)?AppOpsManager.permissionToOp(requestedPermissionInfo.name) : null;

        boolean appopAllowed = false;

        if (appop != null){
            appopAllowed = (SmartPermission_GrantOrDeny.getInstance().checkOpNoThrow(context,appop,uid,packageName) == AppOpsManager.MODE_ALLOWED) == true;
        }

        int newFlags = SmartPermission_GrantOrDeny.getInstance().getPermissionFlags(requestedPerm,packageName,0);

        SP_Log.logD(TAG+" v2 groupName requestedPerm ="+requestedPerm+", appOp ="+appop+", appOpAllowed = "+appopAllowed+",newFlags="+newFlags);

        SmartPermission_Permission permission = new SmartPermission_Permission(requestedPerm,granted,appop,appopAllowed,newFlags);

        // The first permission of a group creates its TempleData and later ones join it. A
        // repeated permission name replaces the earlier record.
        if (allData.containsKey(groupNmae)){
            allData.get(groupNmae).allPermissionS.put(requestedPerm,permission);
        }else {
            TempleData data = new TempleData();
            data.allPermissionS.put(requestedPerm,permission);
            allData.put(groupNmae,data);
        }

    }


    /**
     * Handles the packages one after another under this instance's lock. A package missing from
     * allWhiteList is skipped, but an exception from any package stops the rest.
     */
    public synchronized void initAllAppPermission(Context context, Map<String,SmartPermission_Data_Model.DataBean.JsonAppsBean> allWhiteList, List<PackageInfo> allInsatlledPkgs) {
        for (PackageInfo packageInfo : allInsatlledPkgs){
            doSingleDataHandle(context, allWhiteList, packageInfo);
        }
    }

    /**
     * Returns at once when the feature is not supported. Otherwise it queues the work on a
     * single-thread executor and returns without waiting. This method's lock covers only the check
     * and the submit, and the queued task takes the lock again when it calls doSingleDataHandle.
     */
    public synchronized void initSingleAppPermission(Context mCtx,String pkgName){
        boolean supportFeature = SmartPermission_GrantOrDeny.getInstance().isFeatureSupport();

        SP_Log.logII(TAG+",pkgName ="+pkgName+",isFeatureSupport = "+supportFeature);
        if (!supportFeature){return;}

        C_Thread_Manager.getInstance(mCtx).getSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {

                    String smartPermissionServerData = C_GlobalConfigUtils.getInstance(mCtx).getSmartPermissionServerData();

                    SP_Log.logD(TAG+" str:"+smartPermissionServerData);

                    // With no stored policy there is nothing to apply.
                    if (TextUtils.isEmpty(smartPermissionServerData)){
                        return;
                    }

                    Gson gson = new Gson();
                    SmartPermission_Data_Model tempData = gson.fromJson(smartPermissionServerData, SmartPermission_Data_Model.class);

                    Map<String , SmartPermission_Data_Model.DataBean.JsonAppsBean> whiteListValue = new HashMap<>();
                    // Only the first data entry's app list is used, keyed by getPn, so a repeated
                    // package keeps its last entry. An empty data list, a null field or malformed
                    // JSON throws and ends in the catch below.
                    for (SmartPermission_Data_Model.DataBean.JsonAppsBean jsonAppsBean: tempData.getData().get(0).getJsonApps()){
                        SP_Log.logD(TAG+" jsonAppsBean:"+jsonAppsBean.toString());
                        whiteListValue.put(jsonAppsBean.getPn(),jsonAppsBean);
                    }

                    // Throws NameNotFoundException when pkgName is not installed; the catch below
                    // logs it like any other failure.
                    PackageInfo packageInfo = mCtx.getPackageManager().getPackageInfo(pkgName,PackageManager.GET_PERMISSIONS);

                    doSingleDataHandle(mCtx, whiteListValue, packageInfo);

                }catch (Exception e){
                    SP_Log.logE(TAG+" initSingleAppPermission:"+e.toString());
                }

            }
        });
    }

}
