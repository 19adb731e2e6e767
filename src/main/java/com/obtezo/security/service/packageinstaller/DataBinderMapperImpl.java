/*
 * Maps this module's data-binding layouts to their binding classes. layoutIds turns a layout
 * resource id into a local index from 1 to 5. getDataBinder switches on that index and checks the
 * root view's tag before constructing the binding. getLayoutId and convertBrIdToString do the
 * reverse lookups through InnerLayoutIdLookup and InnerBrLookup. collectDependencies names the
 * library mappers whose layouts are resolved alongside these.
 */
package com.obtezo.security.service.packageinstaller;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogBinding;
import app.binding.InstallDetailsBinding;
import app.binding.InstallConfirmBinding;
import app.databinding.WifiConnectSetBinding;
import app.databinding.WifiScannerBinding;

import com.ddu.security.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, which is why indexes start at 1: 0 means the
     * id is not one of these layouts.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.activity_uninstall_dialog, 1);
        layoutIds.put(R.layout.pi_install_app_details, 2);
        layoutIds.put(R.layout.pi_install_start, 3);
        layoutIds.put(R.layout.sc_wifi_scanner, 4);
        layoutIds.put(R.layout.activity_wifi_connect_set, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvirex.libbase.DataBinderMapperImpl());
        result.add(new com.tallalix.sc.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int
            layoutId) {
        // A layout id outside this module yields 0, skips the switch, and ends in the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A bound layout's root carries a tag such as layout/pi_install_start_0; a view
            // without a tag stops here with an exception.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Only the _0 tag is accepted; any other tag on this layout throws instead of
                    // returning null.
                    if("layout/activity_uninstall_dialog_0".equals(tag)) {
                        return new DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_uninstall_dialog is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/pi_install_app_details_0".equals(tag)) {
                        return new InstallDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pi_install_app_details is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/pi_install_start_0".equals(tag)) {
                        return new InstallConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pi_install_start is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/sc_wifi_scanner_0".equals(tag)) {
                        return new WifiScannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sc_wifi_scanner is invalid. Received: " + tag);
                }
                case 5: {
                    if("layout/activity_wifi_connect_set_0".equals(tag)) {
                        return new WifiConnectSetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wifi_connect_set is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the value that means "not a known layout" elsewhere
        // in this class.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The switch below has no cases, so every call that passes the tag check returns null. A
        // known layout whose first view lacks a tag still throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, 1 or 2, since SparseArray.get yields null for an
        // absent key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "listeners");
            sKeys.put(2, "onClick");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings getDataBinder checks, mapped back to the layout
         * resource ids that layoutIds uses.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_uninstall_dialog_0", R.layout.activity_uninstall_dialog);
            sKeys.put("layout/pi_install_app_details_0", R.layout.pi_install_app_details);
            sKeys.put("layout/pi_install_start_0", R.layout.pi_install_start);
            sKeys.put("layout/sc_wifi_scanner_0", R.layout.sc_wifi_scanner);
            sKeys.put("layout/activity_wifi_connect_set_0", R.layout.activity_wifi_connect_set);
        }
    }

}
