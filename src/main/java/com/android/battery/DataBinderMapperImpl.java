/*
 * Connects the app's 27 data-binding layouts to their binding classes, and converts between layout
 * resource ids, view tag strings and binding-variable ids. A layout resource id is first
 * translated into a local index between 1 and 27. The root view's tag is then checked against the
 * single tag string expected for that layout before the matching binding class is built. Two
 * static tables handle the reverse lookups: tag string to layout resource id, and binding-variable
 * id to variable name. Four further mappers are returned for the layouts and variables this one
 * does not cover.
 */
package com.android.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.battery.databinding.ActivityBatteryChargePlusBindingImpl;
import com.android.battery.databinding.ActivityBatteryChargingBindingImpl;
import com.android.battery.databinding.ActivityBatteryInfo2BindingImpl;
import com.android.battery.databinding.ActivityChargAdSetBindingImpl;
import com.android.battery.databinding.ActivityChargingBindingImpl;
import com.android.battery.databinding.ActivityCheckPowerBindingImpl;
import com.android.battery.databinding.ActivityCheckPowerCheckresultBindingImpl;
import com.android.battery.databinding.ActivityCheckPowerProcessedBindingImpl;
import com.android.battery.databinding.ActivityCheckPowerStartcheckBindingImpl;
import com.android.battery.databinding.ActivityDeviceInfoBindingImpl;
import com.android.battery.databinding.ActivityGuardBindingImpl;
import com.android.battery.databinding.ActivitySaverModelBindingImpl;
import com.android.battery.databinding.ActivitySaverPowerBindingImpl;
import com.android.battery.databinding.ActivitySaverPowerProcessBindingImpl;
import com.android.battery.databinding.ActivitySaverPowerSearchBindingImpl;
import com.android.battery.databinding.ActivitySaverPowerShowBindingImpl;
import com.android.battery.databinding.ActivityUseTimeBindingImpl;
import com.android.battery.databinding.BatAdsLayoutBindingImpl;
import com.android.battery.databinding.BatAdsLayoutNormalBindingImpl;
import com.android.battery.databinding.BatExpandOtherDlgBindingImpl;
import com.android.battery.databinding.BatExpandOwnerDlgBindingImpl;
import com.android.battery.databinding.BatSavermodelOtherDialogBindingImpl;
import com.android.battery.databinding.BatSavermodelOwnerDialogBindingImpl;
import com.android.battery.databinding.CheckpowerHolderItemBindingImpl;
import com.android.battery.databinding.ExpandViewBindingImpl;
import com.android.battery.databinding.FragmentHomeBindingImpl;
import com.android.battery.databinding.FragmentSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below, which are filled once when
 * the class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * only mean "not a layout of this mapper". Each index must appear exactly once in the lookup
     * table and once as a switch case in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYBATTERYCHARGEPLUS = 1;
    private static final int LAYOUT_ACTIVITYBATTERYCHARGING = 2;
    private static final int LAYOUT_ACTIVITYBATTERYINFO2 = 3;
    private static final int LAYOUT_ACTIVITYCHARGADSET = 4;
    private static final int LAYOUT_ACTIVITYCHARGING = 5;
    private static final int LAYOUT_ACTIVITYCHECKPOWER = 6;
    private static final int LAYOUT_ACTIVITYCHECKPOWERCHECKRESULT = 7;
    private static final int LAYOUT_ACTIVITYCHECKPOWERPROCESSED = 8;
    private static final int LAYOUT_ACTIVITYCHECKPOWERSTARTCHECK = 9;
    private static final int LAYOUT_ACTIVITYDEVICEINFO = 10;
    private static final int LAYOUT_ACTIVITYGUARD = 11;
    private static final int LAYOUT_ACTIVITYSAVERMODEL = 12;
    private static final int LAYOUT_ACTIVITYSAVERPOWER = 13;
    private static final int LAYOUT_ACTIVITYSAVERPOWERPROCESS = 14;
    private static final int LAYOUT_ACTIVITYSAVERPOWERSEARCH = 15;
    private static final int LAYOUT_ACTIVITYSAVERPOWERSHOW = 16;
    private static final int LAYOUT_ACTIVITYUSETIME = 17;
    private static final int LAYOUT_BATADSLAYOUT = 18;
    private static final int LAYOUT_BATADSLAYOUTNORMAL = 19;
    private static final int LAYOUT_BATEXPANDOTHERDLG = 20;
    private static final int LAYOUT_BATEXPANDOWNERDLG = 21;
    private static final int LAYOUT_BATSAVERMODELOTHERDIALOG = 22;
    private static final int LAYOUT_BATSAVERMODELOWNERDIALOG = 23;
    private static final int LAYOUT_CHECKPOWERHOLDERITEM = 24;
    private static final int LAYOUT_EXPANDVIEW = 25;
    private static final int LAYOUT_FRAGMENTHOME = 26;
    private static final int LAYOUT_FRAGMENTSETTINGS = 27;

    // Maps layout resource ids to the local layout indices above.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);
    static {
        // Each put pairs one layout resource with its own local index. A layout left out here
        // makes getDataBinder return null for it, even if a switch case exists for its index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_charge_plus, LAYOUT_ACTIVITYBATTERYCHARGEPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_charging, LAYOUT_ACTIVITYBATTERYCHARGING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_info2, LAYOUT_ACTIVITYBATTERYINFO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charg_ad_set, LAYOUT_ACTIVITYCHARGADSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging, LAYOUT_ACTIVITYCHARGING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_power, LAYOUT_ACTIVITYCHECKPOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_power_checkresult, LAYOUT_ACTIVITYCHECKPOWERCHECKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_power_processed, LAYOUT_ACTIVITYCHECKPOWERPROCESSED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_power_startcheck, LAYOUT_ACTIVITYCHECKPOWERSTARTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guard, LAYOUT_ACTIVITYGUARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saver_model, LAYOUT_ACTIVITYSAVERMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saver_power, LAYOUT_ACTIVITYSAVERPOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saver_power_process, LAYOUT_ACTIVITYSAVERPOWERPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saver_power_search, LAYOUT_ACTIVITYSAVERPOWERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saver_power_show, LAYOUT_ACTIVITYSAVERPOWERSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_time, LAYOUT_ACTIVITYUSETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bat_ads_layout, LAYOUT_BATADSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bat_ads_layout_normal, LAYOUT_BATADSLAYOUTNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bat_expand_other_dlg, LAYOUT_BATEXPANDOTHERDLG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bat_expand_owner_dlg, LAYOUT_BATEXPANDOWNERDLG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bat_savermodel_other_dialog, LAYOUT_BATSAVERMODELOTHERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bat_savermodel_owner_dialog, LAYOUT_BATSAVERMODELOWNERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkpower_holder_item, LAYOUT_CHECKPOWERHOLDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expand_view, LAYOUT_EXPANDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    }

    /**
     * Builds the binding for a single root view in three steps: translate the resource id, demand
     * a non-null tag, then compare that tag with the one string the layout accepts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId comes back as 0 here, which the next check uses to skip straight to
        // returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is checked only for layouts this mapper owns, so a view from a foreign layout
        // with no tag still yields null rather than an exception.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view passed in; it identifies which layout file and
            // variant the view was inflated from.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag of the form "layout/<layout name>_0". For example,
            // layoutId R.layout.activity_guard maps to index 11, and a tag of
            // "layout/activity_guard_0" then yields an ActivityGuardBindingImpl.
            switch(localizedLayoutId) {
                // The tag comparison puts the string literal first, so equals runs on the literal;
                // a non-String tag simply fails the match instead of throwing.
                case  LAYOUT_ACTIVITYBATTERYCHARGEPLUS: {
                    if("layout/activity_battery_charge_plus_0".equals(tag)) {
                        return new ActivityBatteryChargePlusBindingImpl(bindingComponent, view);
                    }
                    // A present but mismatched tag throws, and the message includes the tag
                    // received. A layout id that does not agree with the inflated view is
                    // therefore reported, not silently bound.
                    throw new IllegalArgumentException("The tag for activity_battery_charge_plus is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBATTERYCHARGING: {
                    if("layout/activity_battery_charging_0".equals(tag)) {
                        return new ActivityBatteryChargingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_battery_charging is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBATTERYINFO2: {
                    if("layout/activity_battery_info2_0".equals(tag)) {
                        return new ActivityBatteryInfo2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_battery_info2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHARGADSET: {
                    if("layout/activity_charg_ad_set_0".equals(tag)) {
                        return new ActivityChargAdSetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charg_ad_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHARGING: {
                    if("layout/activity_charging_0".equals(tag)) {
                        return new ActivityChargingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charging is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKPOWER: {
                    if("layout/activity_check_power_0".equals(tag)) {
                        return new ActivityCheckPowerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_power is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKPOWERCHECKRESULT: {
                    if("layout/activity_check_power_checkresult_0".equals(tag)) {
                        return new ActivityCheckPowerCheckresultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_power_checkresult is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKPOWERPROCESSED: {
                    if("layout/activity_check_power_processed_0".equals(tag)) {
                        return new ActivityCheckPowerProcessedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_power_processed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKPOWERSTARTCHECK: {
                    if("layout/activity_check_power_startcheck_0".equals(tag)) {
                        return new ActivityCheckPowerStartcheckBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_power_startcheck is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICEINFO: {
                    if("layout/activity_device_info_0".equals(tag)) {
                        return new ActivityDeviceInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
                }
                // This case follows the same pattern as the others: one accepted tag, one binding
                // class, and an IllegalArgumentException for anything else.
                case  LAYOUT_ACTIVITYGUARD: {
                    if("layout/activity_guard_0".equals(tag)) {
                        return new ActivityGuardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVERMODEL: {
                    if("layout/activity_saver_model_0".equals(tag)) {
                        return new ActivitySaverModelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saver_model is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVERPOWER: {
                    if("layout/activity_saver_power_0".equals(tag)) {
                        return new ActivitySaverPowerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saver_power is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVERPOWERPROCESS: {
                    if("layout/activity_saver_power_process_0".equals(tag)) {
                        return new ActivitySaverPowerProcessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saver_power_process is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVERPOWERSEARCH: {
                    if("layout/activity_saver_power_search_0".equals(tag)) {
                        return new ActivitySaverPowerSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saver_power_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSAVERPOWERSHOW: {
                    if("layout/activity_saver_power_show_0".equals(tag)) {
                        return new ActivitySaverPowerShowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_saver_power_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSETIME: {
                    if("layout/activity_use_time_0".equals(tag)) {
                        return new ActivityUseTimeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_use_time is invalid. Received: " + tag);
                }
                case  LAYOUT_BATADSLAYOUT: {
                    if("layout/bat_ads_layout_0".equals(tag)) {
                        return new BatAdsLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bat_ads_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BATADSLAYOUTNORMAL: {
                    if("layout/bat_ads_layout_normal_0".equals(tag)) {
                        return new BatAdsLayoutNormalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bat_ads_layout_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_BATEXPANDOTHERDLG: {
                    if("layout/bat_expand_other_dlg_0".equals(tag)) {
                        return new BatExpandOtherDlgBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bat_expand_other_dlg is invalid. Received: " + tag);
                }
                case  LAYOUT_BATEXPANDOWNERDLG: {
                    if("layout/bat_expand_owner_dlg_0".equals(tag)) {
                        return new BatExpandOwnerDlgBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bat_expand_owner_dlg is invalid. Received: " + tag);
                }
                case  LAYOUT_BATSAVERMODELOTHERDIALOG: {
                    if("layout/bat_savermodel_other_dialog_0".equals(tag)) {
                        return new BatSavermodelOtherDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bat_savermodel_other_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_BATSAVERMODELOWNERDIALOG: {
                    if("layout/bat_savermodel_owner_dialog_0".equals(tag)) {
                        return new BatSavermodelOwnerDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bat_savermodel_owner_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CHECKPOWERHOLDERITEM: {
                    if("layout/checkpower_holder_item_0".equals(tag)) {
                        return new CheckpowerHolderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for checkpower_holder_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EXPANDVIEW: {
                    if("layout/expand_view_0".equals(tag)) {
                        return new ExpandViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for expand_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // Index 27 is the last case. Any new layout needs a constant, a lookup entry, a
                // case here and a tag entry in InnerLayoutIdLookup, or the four will disagree.
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the lookup table. Every known index either
        // returns a binding or throws inside its case.
        return null;
    }

    /**
     * Variant for a layout whose root yields several views. Only the first view's tag is
     * inspected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        // This uses the same 0-means-absent lookup as the single-view method, so unknown layouts
        // skip the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, a first view without a tag throws. When a tag is present,
            // nothing further is done with it.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this method returns null for every layout
        // in the table.
        return null;
    }

    /**
     * Converts a view tag string back to a layout resource id. The result is the R.layout value,
     * not the local 1 to 27 index used by getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before touching the HashMap, so 0 is the single "not
        // found" value for both null and unknown tags.
        if (tag == null) {
            return 0;
        }
        // Only the exact tag strings stored in InnerLayoutIdLookup match. For example,
        // "layout/fragment_home_0" returns R.layout.fragment_home, while "layout/fragment_home_1"
        // returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The unboxing is guarded by the null check, so a missing key cannot cause a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a binding-variable id into its name using InnerBrLookup. Ids 0 through 9 are
     * mapped, and any other id gives null because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list with four new mapper instances on every call. Layouts and variable ids
     * missing from this class are expected to be resolved through these mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // This first entry is the data binding library's own base-adapter mapper; the other three
        // belong to packages outside this module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.common.DataBinderMapperImpl());
        result.add(new com.ixvirex.libbase.DataBinderMapperImpl());
        result.add(new com.tallalix.sc.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * A static table from binding-variable id to variable name, read by convertBrIdToString.
     */
    public static class InnerBrLookup {
        /**
         * The initial capacity of 10 equals the number of entries put in the static block.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // Ids run from 0 to 9 without gaps, with the names in alphabetical order; id 0 is the
            // "_all" entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "dlg");
            sKeys.put(3, "fragment");
            sKeys.put(4, "listeners");
            sKeys.put(5, "onClick");
            sKeys.put(6, "powerapp");
            sKeys.put(7, "powermodel");
            sKeys.put(8, "saverpowermodel");
            sKeys.put(9, "viewmodel");
        }

        /**
         * The private constructor blocks instances; the class exists only for its static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * The reverse of the tag check in getDataBinder, mapping each accepted tag string to its
     * layout resource id. It is read by getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 27 equals the entry count. Being a public static HashMap, it is
         * shared by every caller and is filled only once.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Each key here must match, character for character, the literal that getDataBinder
            // compares for the same layout. If one drifts, getLayoutId and getDataBinder will
            // disagree about which tags are valid.
            sKeys.put("layout/activity_battery_charge_plus_0", R.layout.activity_battery_charge_plus);
            sKeys.put("layout/activity_battery_charging_0", R.layout.activity_battery_charging);
            sKeys.put("layout/activity_battery_info2_0", R.layout.activity_battery_info2);
            sKeys.put("layout/activity_charg_ad_set_0", R.layout.activity_charg_ad_set);
            sKeys.put("layout/activity_charging_0", R.layout.activity_charging);
            sKeys.put("layout/activity_check_power_0", R.layout.activity_check_power);
            sKeys.put("layout/activity_check_power_checkresult_0", R.layout.activity_check_power_checkresult);
            sKeys.put("layout/activity_check_power_processed_0", R.layout.activity_check_power_processed);
            sKeys.put("layout/activity_check_power_startcheck_0", R.layout.activity_check_power_startcheck);
            sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
            sKeys.put("layout/activity_guard_0", R.layout.activity_guard);
            sKeys.put("layout/activity_saver_model_0", R.layout.activity_saver_model);
            sKeys.put("layout/activity_saver_power_0", R.layout.activity_saver_power);
            sKeys.put("layout/activity_saver_power_process_0", R.layout.activity_saver_power_process);
            sKeys.put("layout/activity_saver_power_search_0", R.layout.activity_saver_power_search);
            sKeys.put("layout/activity_saver_power_show_0", R.layout.activity_saver_power_show);
            sKeys.put("layout/activity_use_time_0", R.layout.activity_use_time);
            sKeys.put("layout/bat_ads_layout_0", R.layout.bat_ads_layout);
            sKeys.put("layout/bat_ads_layout_normal_0", R.layout.bat_ads_layout_normal);
            sKeys.put("layout/bat_expand_other_dlg_0", R.layout.bat_expand_other_dlg);
            sKeys.put("layout/bat_expand_owner_dlg_0", R.layout.bat_expand_owner_dlg);
            sKeys.put("layout/bat_savermodel_other_dialog_0", R.layout.bat_savermodel_other_dialog);
            sKeys.put("layout/bat_savermodel_owner_dialog_0", R.layout.bat_savermodel_owner_dialog);
            sKeys.put("layout/checkpower_holder_item_0", R.layout.checkpower_holder_item);
            sKeys.put("layout/expand_view_0", R.layout.expand_view);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
        }

        /**
         * Not instantiable, like InnerBrLookup; access goes only through sKeys.
         */
        private InnerLayoutIdLookup() {}
    }
}
