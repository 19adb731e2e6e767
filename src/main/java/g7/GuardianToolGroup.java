package g7;

import android.content.Context;
import android.content.Intent;

import com.ddu.security.R;

import preference.RecommendPreference;

import java.util.ArrayList;
import java.util.List;

/** A titled group of tools, each opening its feature screen. */
public final class GuardianToolGroup {
    public final String title;
    public final List<GuardianToolItem> items = new ArrayList<>();

    public GuardianToolGroup(String title) {
        this.title = title;
    }

    public static final class GuardianToolItem {
        public final String title;
        public final int iconRes;
        public final boolean vipOnly;
        public final Intent intent;

        public GuardianToolItem(String title, int iconRes, boolean vipOnly, Intent intent) {
            this.title = title;
            this.iconRes = iconRes;
            this.vipOnly = vipOnly;
            this.intent = intent;
        }
    }

    /** Adds the tool only when a screen of this app handles its intent. */
    public GuardianToolGroup add(Context context, int titleRes, int iconRes, Intent intent, boolean vipOnly) {
        intent.setPackage(context.getPackageName());
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            items.add(new GuardianToolItem(context.getString(titleRes), iconRes, vipOnly, intent));
        }
        return this;
    }

    private GuardianToolGroup add(Context context, int titleRes, int iconRes, String action) {
        return add(context, titleRes, iconRes, new Intent(action), false);
    }

    /** The guardian tools of the home screen and the toolbox tab; groups with no tool are left out. */
    public static ArrayList<GuardianToolGroup> groups(Context context) {
        ArrayList<GuardianToolGroup> groups = new ArrayList<>();
        GuardianToolGroup clean = new GuardianToolGroup(context.getString(R.string.sc_group_clean))
                .add(context, R.string.sc_tool_one_click, R.drawable.sc_tool_icon, "android.intent.action.ONE_CLICK_OPTIMIZATION")
                .add(context, R.string.sc_tool_wechat, R.drawable.sc_tool_icon, "com.tallalix.secureguard.action.WECHAT_CLEAN")
                .add(context, R.string.sc_tool_qq, R.drawable.sc_tool_icon, "com.tallalix.secureguard.action.QQ_CLEAN")
                .add(context, R.string.sc_tool_lock_clean, R.drawable.sc_tool_icon, "com.tallalix.clean.task.LOCK_SCREEN_CLEAR_ACTION")
                .add(context, R.string.auto_clear_rubbish_title, R.drawable.sc_tool_icon,
                        new Intent().setClassName(context, "com.obtezo.security.lite.activity.AutoClearRubbishActivity"), true);
        GuardianToolGroup privacy = new GuardianToolGroup(context.getString(R.string.sc_group_privacy))
                .add(context, R.string.sc_tool_private_album, R.drawable.sc_tool_icon,
                        new Intent().setClassName(context, "com.tallalix.password.PasswordActivity").putExtra("check", true), true)
                .add(context, R.string.auto_clear_virus_title, R.drawable.sc_tool_icon,
                        new Intent().setClassName(context, "com.obtezo.security.lite.activity.AutoClearVirusActivity"), true)
                .add(context, R.string.sc_tool_network, R.drawable.sc_tool_icon, "com.tallalix.secureguard.action.WIFI_SCANNER_DETECT")
                .add(context, R.string.sc_tool_notification, R.drawable.sc_tool_icon, "com.android.settings.ACTION_START_NOTIFICATION_SET")
                .add(context, R.string.sc_tool_light, R.drawable.sc_tool_icon, "android.intent.action.LIGHT_SETTINGS")
                .add(context, R.string.light_permission_title, R.drawable.sc_tool_icon,
                        new Intent().setClassName(context, "com.tallalix.sc.smart.permission.SmartPermission_MainActivity"), false);
        GuardianToolGroup more = new GuardianToolGroup(context.getString(R.string.sc_group_more));
        // the About screen's "personalized recommendations" switch shows or hides the recommended apps
        if (RecommendPreference.isEnabled(context)) {
            more.add(context, R.string.sc_tool_recommend, R.drawable.sc_tool_icon,
                    new Intent().setClassName(context, "com.tallalix.apprecommend.AppRecommendActivityTest"), false);
        }
        for (GuardianToolGroup group : new GuardianToolGroup[]{clean, privacy, more}) {
            if (!group.items.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** The home screen's two-column tool grids: shortcuts on top, feature tools below. */
    public static List<GuardianToolItem> shortcuts(Context context) {
        return new GuardianToolGroup("")
                .add(context, R.string.sc_tool_clean, R.drawable.sc_tool_icon, "android.intent.action.CT_CLEAN_TASK")
                .add(context, R.string.sc_tool_virus, R.drawable.sc_tool_icon, "android.intent.action.CT_VIRUS_TASK").items;
    }

    public static List<GuardianToolItem> tools(Context context) {
        return new GuardianToolGroup("")
                .add(context, R.string.sc_tool_battery, R.drawable.sc_tool_icon, "android.intent.action.suggestion_search_battery")
                .add(context, R.string.sc_tool_app_manager, R.drawable.sc_tool_icon, "android.intent.action.APP_MANAGER")
                .add(context, R.string.sc_tool_deep_clean, R.drawable.sc_tool_icon, "com.tallalix.clean.task.DEEPCLEAN_ACTION")
                .add(context, R.string.sc_tool_privacy, R.drawable.sc_tool_icon, "com.tallalix.secureguard.action.PRIVACY_PROTECTION").items;
    }
}
