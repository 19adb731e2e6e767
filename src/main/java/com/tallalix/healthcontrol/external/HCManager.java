/*
 * Reads health-control restrictions published by another package and opens that package's screens
 * on behalf of a calling app. Flags and levels come from integer keys in Settings.System and from
 * read-only system properties. App, URL and contact lists are queried from content URIs through
 * the ContentResolver and copied into new lists. Screens are opened with explicit intents bound to
 * the com.tallalix.healthcontrol package, and each opener returns false when its start throws. One
 * shared instance also tracks the observers it has registered, so registration and unregistration
 * must go through that same instance.
 */
package com.tallalix.healthcontrol.external;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.healthcontrol.external.mode.BRAccessStatus;
import com.tallalix.healthcontrol.external.mode.DataType;

import java.util.ArrayList;
import java.util.List;

public class HCManager {

    /**
     * Eagerly created singleton that getInstance returns, so the observer list below is shared by
     * every caller that uses it.
     */
    public static final HCManager INSTANCE = new HCManager();
    /**
     * Observers passed to registerContentObserver are recorded here and checked with contains, so
     * one observer object is added once; unRegisterContentObserver acts only on observers found
     * here.
     */
    private final List<ContentObserver> mContentObservers = new ArrayList<>();

    /**
     * Gives 0 when the key is absent; most isAllow checks below treat 0 as unrestricted, so a
     * device with none of these settings reports those features allowed.
     */
    private int systemFeatureStatus(Context context, String settingKey) {
        return Settings.System.getInt(
                context.getContentResolver(),
                settingKey,
                0);
    }

    /**
     * The allow-list switch is checked first, so when both switches read 1 the result is
     * WHITE_LIST; only when neither reads 1 is UNKNOW returned.
     */
    private BRAccessStatus getBrowserAccessStatus(Context context) {
        int isWhiteListStatus = Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_content_browser_allow_access_enabled", 0);
        int isBlackListStatus = Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_content_browser_no_access_enabled", 0);

        if (isWhiteListStatus == 1) {
            return BRAccessStatus.WHITE_LIST;
        } else if (isBlackListStatus == 1) {
            return BRAccessStatus.BLACK_LIST;
        } else {
            return BRAccessStatus.UNKNOW;
        }
    }

    /**
     * isTeenEnable requires this value to equal 2; an absent key reads as 0 and fails that check.
     */
    private int getHCStatus(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_state", 0);
    }

    private boolean isFunctionEnabled(Context context) {
        int systemUsageEnabled = systemFeatureStatus(context,
                "tallalix_health_control_phone_usage_restrictions_enabled");

        return systemUsageEnabled == 1;
    }

    public static HCManager getInstance() {
        return INSTANCE;
    }

    /**
     * Gives -1 when the property is absent, so neither teen support check below is true on such a
     * device.
     */
    private int getSystemProperties(String key) {
        return SystemProperties.getInt(key, -1);
    }

    /**
     * Each field is added to the bundle only when it carries a value: a null type, an empty string
     * and a versionCode of 0 are left out rather than stored.
     */
    private boolean openRequestUI(
            Activity context,
            DataType requestType,
            String appName,
            String pkgName,
            long versionCode,
            String appInfo,
            Uri url) {
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_REQUEST_UI");
            Bundle dataBundle = new Bundle();

            if (requestType != null) {
                dataBundle.putInt("key_request_type", requestType.getValue());
            }

            if (!TextUtils.isEmpty(appName)) {
                dataBundle.putString("key_request_appName", appName);
            }

            if (!TextUtils.isEmpty(pkgName)) {
                dataBundle.putString("key_request_pkgName", pkgName);
            }

            if (versionCode != 0) {
                dataBundle.putLong("key_request_versionCode", versionCode);
            }

            if (!TextUtils.isEmpty(appInfo)) {
                dataBundle.putString("key_request_appInfo", appInfo);
            }

            // a web request passes its url under the same key as the app info
            if (url != null) {
                // Because this put runs after the appInfo put, a non-null url replaces any appInfo
                // passed in.
                dataBundle.putString("key_request_appInfo", String.valueOf(url));
            }

            if (context != null) {
                dataBundle.putString("key_request_calling_pkg", context.getPackageName());
            }

            // All request fields travel nested inside this one bundle extra, not as top-level
            // intent extras.
            intent.putExtra("key_request_data_bundle", dataBundle);
            // Setting the package makes the intent explicit, so the action can only resolve to an
            // activity in that package.
            intent.setPackage("com.tallalix.healthcontrol");
            if (context != null)
                context.startActivity(intent);

            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    public boolean isTeenPhoneSupport() {
        // Compares a single property value, so at most one of this check and isTeenModeSupport can
        // be true: 2 here, 1 there.
        return getSystemProperties("ro.vendor.tallalix.teen_type") == 2;
    }

    public boolean isTeenModeSupport() {
        return getSystemProperties("ro.vendor.tallalix.teen_type") == 1;
    }

    public boolean isTeenEnable(Context context) {
        // All three must hold: teen_type equals 1, the state equals 2 and the usage-restriction
        // switch equals 1; for example state 1 with the switch on still gives false.
        return isTeenModeSupport()
                && getHCStatus(context) == 2
                && isFunctionEnabled(context);
    }

    public boolean isDeviceBound(Context context) {
        return systemFeatureStatus(context,
                "tallalix_health_control_is_device_bound") == 1;
    }

    public boolean openRequestUI(Activity context,
                                 DataType requestType,
                                 String appName,
                                 String pkgName,
                                 long versionCode,
                                 String appInfo) {
        // Passes a null url so any appInfo stays under key_request_appInfo.
        return openRequestUI(context, requestType, appName, pkgName, versionCode, appInfo, null);
    }

    //request web
    public boolean openRequestUI(Activity context,
                                 DataType requestType,
                                 String appName,
                                 String pkgName,
                                 Uri url) {
        // Passes versionCode 0 and null appInfo, so neither enters the bundle and
        // key_request_appInfo carries only the url.
        return openRequestUI(context, requestType, appName, pkgName, 0, null, url);
    }

    //is allow install apps
    public boolean isAllowInstallApps(Context context) {
        // Inverted sense: the switch at 0 or unset allows installs, and any other value makes this
        // false.
        return systemFeatureStatus(context,
                "tallalix_health_control_system_app_install_enabled") == 0;
    }

    //is allow uninstall apps
    public boolean isAllowUnInstallApps(Context context) {
        return systemFeatureStatus(context,
                "tallalix_health_control_system_app_uninstall_enabled") == 0;
    }

    public int getAllowMarketInstallAppsLevel(Context context) {
        // Defaults to 100 when unset, unlike the other reads, which default to 0.
        return Settings.System.getInt(context.getContentResolver(),
                "tallalix_health_control_content_market_allow_level", 100);
    }

    //is allow market install apk
    public boolean isAllowMarketInstallApk(Context context) {
        // Only the exact level 100 counts; a stored 99 or 101 both return false.
        return getAllowMarketInstallAppsLevel(context) == 100;
    }

    //is open cell network
    public boolean isAllowOpenDataConnect(Context context) {
        // Same inverted sense as the install check: 0 or unset allows mobile data.
        return systemFeatureStatus(context,
                "tallalix_health_control_system_mobile_data_enabled") == 0;
    }

    public boolean isAllowEnterNegativeScreen(Context context) {
        return systemFeatureStatus(context,
                "tallalix_health_control_system_assistant_enabled") == 0;
    }

    public boolean isAllowGlobalSearch(Context context) {
        return systemFeatureStatus(context,
                "tallalix_health_control_system_global_search_enabled") == 0;
    }

    //get allow white list apps
    public List<String> getWhiteListApps(Context context) {
        List<String> whiteList = new ArrayList<>();
        Uri uri = Uri.parse("content://com.tallalix.healthcontrol/white_list_app");

        // Try-with-resources closes the cursor; any exception during the query or the loop is
        // printed and the rows read so far are returned, so callers get an empty or partial list,
        // never null.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                whiteList.add(cursor.getString(cursor.getColumnIndex("package_name")));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return whiteList;
    }

    //gender
    public int getGenderOfTeen(Context context) {
        // Returns the raw stored integer with no mapping, 0 when unset.
        return systemFeatureStatus(context,
                "tallalix_health_control_baby_portrait_gender");
    }

    //get forbidden apps
    public List<String> getForbidAppList(Context context) {
        List<String> forbidAppList = new ArrayList<>();
        Uri uri = Uri.parse("content://com.tallalix.healthcontrol/app_time");

        // Only rows whose status column equals -1 are selected; rows with any other status are not
        // returned.
        try (Cursor cursor = context.getContentResolver().query(uri, null, "status=?", new String[]{"-1"}, null)) {
            while (cursor.moveToNext()) {
                String pkgName = cursor.getString(cursor.getColumnIndex("package_name"));
                forbidAppList.add(pkgName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return forbidAppList;
    }

    //open password verify ui
    public boolean openPasswordVerifyUI(Activity context, int requestCode) {
        // Delegates with a null bundle, so the intent carries no extras.
        return openPasswordVerifyUI(context, requestCode, null);
    }

    //open password verify ui
    public boolean openPasswordVerifyUI(Fragment fragment, int requestCode, Bundle data) {
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_PASSWORD_UI");

            if (data != null) {
                // putExtras copies the caller's entries as top-level extras, unlike openRequestUI,
                // which nests its bundle under one key.
                intent.putExtras(data);
            }

            intent.setPackage("com.tallalix.healthcontrol");
            // The outcome is delivered to this fragment's onActivityResult under the given
            // requestCode.
            fragment.startActivityForResult(intent, requestCode);

            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    //open password verify ui
    public boolean openPasswordVerifyUI(Activity context, int requestCode, Bundle data) {
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_PASSWORD_UI");

            if (data != null) {
                intent.putExtras(data);
            }

            intent.setPackage("com.tallalix.healthcontrol");
            // The outcome is delivered to this activity's onActivityResult under requestCode.
            context.startActivityForResult(intent, requestCode);

            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    public boolean openPreBindingUi(Activity activity) {
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_PRE_BINDING_UI");
            intent.setPackage("com.tallalix.healthcontrol");
            // Starts the screen with no extras; a failure to start is printed and gives false.
            activity.startActivity(intent);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    public List<String> getTimeOutAppList(Context context) {
        List<String> list = new ArrayList<>();
        Uri uri = Uri.parse("content://com.tallalix.healthcontrol/timeout_usage_app");

        // No selection is passed, so every row of the timeout table is returned.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("package_name")));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return list;
    }

    public boolean isAllowAccessUrl(Context context) {
        // Reads only the allow-list switch and ignores the block-list switch, so this and
        // isBlockAccessUrl can both be true, whereas getBrowserAccessStatus then picks WHITE_LIST.
        return systemFeatureStatus(context,
                "tallalix_health_control_content_browser_allow_access_enabled") == 1;
    }

    public boolean isBlockAccessUrl(Context context) {
        return systemFeatureStatus(context,
                "tallalix_health_control_content_browser_no_access_enabled") == 1;
    }

    public List<String> getBrowserUrlList(Context context) {
        List<String> urlList = new ArrayList<>();
        // The URL query filters the type column by the current mode's value, so switching modes
        // changes which stored rows come back.
        int status = getBrowserAccessStatus(context).getValue();
        Uri uri = Uri.parse("content://com.tallalix.healthcontrol/web_url_filter");

        try (Cursor cursor = context.getContentResolver().query(uri, null, "type=?", new String[]{String.valueOf(status)}, null)) {
            while (cursor.moveToNext()) {
                int indexUrl = cursor.getColumnIndex("web_url");
                int indexType = cursor.getColumnIndex("type");

                // A row is added only when both columns exist in the cursor; the type value itself
                // is not read, since the query already filtered on it.
                if (indexUrl >= 0 && indexType >= 0) {
                    urlList.add(cursor.getString(indexUrl));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return urlList;
    }

    //contacts
    public int getContactCommunicationState(Context context) {
        // Raw stored integer, 0 when unset.
        return systemFeatureStatus(context,
                "tallalix_health_control_communication_contacts_allowed");
    }

    //contacts white list
    public List<String> getContactsWhiteList(Context context) {
        List<String> contactsList = new ArrayList<>();
        Uri uri = Uri.parse("content://com.tallalix.healthcontrol/contact_filter");

        // Every row's phone_number is returned as stored, with no filtering.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                contactsList.add(cursor.getString(cursor.getColumnIndex("phone_number")));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return contactsList;
    }

    //is allow edit contacts
    public boolean isAllowEditContact(Context context) {
        int allowEdit = systemFeatureStatus(context,
                "tallalix_health_control_communication_allow_edit_contacts_enabled");
        // Inverted sense like the other isAllow checks: 0 or unset allows editing.
        return allowEdit == 0;
    }

    public boolean isNeedCallVerification(Context context) {
        int needVerification = systemFeatureStatus(context,
                "tallalix_health_control_call_verification_enabled");
        // Opposite sense from the isAllow checks: only a stored 1 requires verification, so unset
        // means no verification.
        return needVerification == 1;
    }

    public boolean openMarketRestrictionUI(Context context) {
        try {
            Intent intent = new Intent("com.tallalix.intent.action.SHOW_MARKET_RESTRICTION_UI");
            // Needed because the given Context may not be an Activity, and starting an activity
            // from a non-activity context without NEW_TASK throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.tallalix.healthcontrol");
            // Marks the caller as a third party for the market restriction screen.
            intent.putExtra("is_third_party", true);
            context.startActivity(intent);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    public boolean registerContentObserver(Context context, DataType dataType, ContentObserver contentObserver) {
        if (context != null && contentObserver != null) {
            // Converts through the numeric code to get the enum constant; an unknown code yields
            // null and the method returns false.
            DataType type = DataType.getByCode(dataType.getValue());

            if (type == null)
                return false;

            Uri uri = null;

            // Setting-backed types observe the system setting's URI and list types observe the
            // provider's table URI; a type without a case leaves uri null.
            switch (type) {
                case TYPE_NEGATIVE_SCREEN:
                    uri = Settings
                            .System
                            .getUriFor("tallalix_health_control_system_assistant_enabled");
                    break;

                case TYPE_GLOBAL_SEARCH:
                    uri = Settings
                            .System
                            .getUriFor("tallalix_health_control_system_global_search_enabled");
                    break;

                case TYPE_FORBIND_APP:
                    uri = Uri.parse("content://com.tallalix.healthcontrol/app_time");
                    break;

                case TYPE_WHITELIST_APP:
                    uri = Uri.parse("content://com.tallalix.healthcontrol/white_list_app");
                    break;

                case TYPE_TIMEOUT_APP:
                    uri = Uri.parse("content://com.tallalix.healthcontrol/timeout_usage_app");
                    break;

                case TYPE_WEB_URI:
                    uri = Uri.parse("content://com.tallalix.healthcontrol/web_url_filter");
                    break;

                case TYPE_CONTACT:
                    uri = Uri.parse("content://com.tallalix.healthcontrol/contact_filter");
                    break;

                case TYPE_DEVICE_BOUND:
                    uri = Settings
                            .System
                            .getUriFor("tallalix_health_control_is_device_bound");
                    break;

                case TYPE_TEEN_MODE:
                    uri = Settings.System
                            .getUriFor("tallalix_health_control_phone_usage_restrictions_enabled");
                    break;

                case TYPE_INSTALL_APP:
                    uri = Settings
                            .System
                            .getUriFor("tallalix_health_control_system_app_install_enabled");
                    break;

                case TYPE_UNINSTALL_APP:
                    uri = Settings
                            .System
                            .getUriFor("tallalix_health_control_system_app_uninstall_enabled");
                    break;

                default:
                    break;
            }

            boolean registered = false;

            // An observer already in the list is not registered again and false is returned, even
            // when a different data type is given, so through this class one observer watches at
            // most one URI.
            if (!mContentObservers.contains(contentObserver)) {
                mContentObservers.add(contentObserver);

                if (uri != null) {
                    // notifyForDescendants is true, so a change to any URI beneath the watched
                    // one, such as a single row of a table, also triggers the observer.
                    context
                            .getContentResolver()
                            .registerContentObserver(uri, true, contentObserver);
                    registered = true;
                }
            }

            return registered;
        }

        return false;
    }

    public boolean unRegisterContentObserver(Context context, ContentObserver contentObserver) {
        if (context != null && contentObserver != null) {
            // An observer not in the list returns false without calling the resolver.
            if (mContentObservers.contains(contentObserver)) {
                mContentObservers.remove(contentObserver);
                context.getContentResolver().unregisterContentObserver(contentObserver);

                return true;
            }
        }

        return false;
    }
}
