/*
 * Maps this module's layout resources to their data-binding classes and back again. A static table
 * turns each R.layout id into a local number from 1 to 16. getDataBinder switches on that number,
 * checks the root view's tag against the one string expected for that layout, and builds the
 * matching binding, throwing if the tag is wrong or missing. getLayoutId goes the other way
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies
 * hands back the mappers of other modules, so ids this class does not know can still be resolved
 * through them.
 */
package com.tallalix.sc.flare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.databinding.ActivityFlareAdSettingBindingImpl;
import com.tallalix.sc.flare.databinding.ActivityFlareNotificationBindingImpl;
import com.tallalix.sc.flare.databinding.LfActivityAllRecordBindingImpl;
import com.tallalix.sc.flare.databinding.LfActivityAppRecordBindingImpl;
import com.tallalix.sc.flare.databinding.LfActivityFlareBindingImpl;
import com.tallalix.sc.flare.databinding.LfActivitySettingBindingImpl;
import com.tallalix.sc.flare.databinding.LfBlankPassActivityBindingImpl;
import com.tallalix.sc.flare.databinding.LfBlankPassAppItemBindingImpl;
import com.tallalix.sc.flare.databinding.LfBlankPassAppListActivityBindingImpl;
import com.tallalix.sc.flare.databinding.LfBlankPassMenuItemBindingImpl;
import com.tallalix.sc.flare.databinding.LfFlarePermissionItemBindingImpl;
import com.tallalix.sc.flare.databinding.LfFlareRecordItemBindingImpl;
import com.tallalix.sc.flare.databinding.LfFragmentFlareManagerBindingImpl;
import com.tallalix.sc.flare.databinding.LfFragmentFlareRecordBindingImpl;
import com.tallalix.sc.flare.databinding.LfResetActivityBindingImpl;
import com.tallalix.sc.flare.databinding.ResetDlgCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout ids outside the sixteen entries here give null from both getDataBinder overloads and 0
 * from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts" in getDataBinder's > 0 test. Each constant must have
   * exactly one put in the static block and one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYFLAREADSETTING = 1;

  private static final int LAYOUT_ACTIVITYFLARENOTIFICATION = 2;

  private static final int LAYOUT_LFACTIVITYALLRECORD = 3;

  private static final int LAYOUT_LFACTIVITYAPPRECORD = 4;

  private static final int LAYOUT_LFACTIVITYFLARE = 5;

  private static final int LAYOUT_LFACTIVITYSETTING = 6;

  private static final int LAYOUT_LFBLANKPASSACTIVITY = 7;

  private static final int LAYOUT_LFBLANKPASSAPPITEM = 8;

  private static final int LAYOUT_LFBLANKPASSAPPLISTACTIVITY = 9;

  private static final int LAYOUT_LFBLANKPASSMENUITEM = 10;

  private static final int LAYOUT_LFFLAREPERMISSIONITEM = 11;

  private static final int LAYOUT_LFFLARERECORDITEM = 12;

  private static final int LAYOUT_LFFRAGMENTFLAREMANAGER = 13;

  private static final int LAYOUT_LFFRAGMENTFLARERECORD = 14;

  private static final int LAYOUT_LFRESETACTIVITY = 15;

  private static final int LAYOUT_RESETDLGCARD = 16;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants, with room for all 16 entries so it
   * never has to grow. It is filled once when the class loads and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // To add a layout, add a constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. If any one of these is missing, this class cannot resolve that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flare_ad_setting, LAYOUT_ACTIVITYFLAREADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flare_notification, LAYOUT_ACTIVITYFLARENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_activity_all_record, LAYOUT_LFACTIVITYALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_activity_app_record, LAYOUT_LFACTIVITYAPPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_activity_flare, LAYOUT_LFACTIVITYFLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_activity_setting, LAYOUT_LFACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_blank_pass_activity, LAYOUT_LFBLANKPASSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_blank_pass_app_item, LAYOUT_LFBLANKPASSAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_blank_pass_app_list_activity, LAYOUT_LFBLANKPASSAPPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_blank_pass_menu_item, LAYOUT_LFBLANKPASSMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_flare_permission_item, LAYOUT_LFFLAREPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_flare_record_item, LAYOUT_LFFLARERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_fragment_flare_manager, LAYOUT_LFFRAGMENTFLAREMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_fragment_flare_record, LAYOUT_LFFRAGMENTFLARERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lf_reset_activity, LAYOUT_LFRESETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_dlg_card, LAYOUT_RESETDLGCARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order the mappers are added in. Each one covers the layouts and BR ids of
    // its own module, starting with the base adapters library and followed by three other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvirex.libbase.DataBinderMapperImpl());
    result.add(new com.tallalix.sc.common.DataBinderMapperImpl());
    result.add(new com.tallalix.sc.smart.permission.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids it does not hold, so unknown BR ids give null rather
    // than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Worked case: for R.layout.lf_activity_flare the table gives 5, so the tag must equal
   * "layout/lf_activity_flare_0" and an LfActivityFlareBindingImpl is built on the view. The same
   * layout with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required only for known layouts. An unknown id skips this check and returns null,
      // even for a view with no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next case
      // or to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFLAREADSETTING: {
          // Calling equals on the literal compares by value and rejects any tag that is not
          // exactly this String, including tags of other types.
          if("layout/activity_flare_ad_setting_0".equals(tag)) {
            return new ActivityFlareAdSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flare_ad_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLARENOTIFICATION: {
          if("layout/activity_flare_notification_0".equals(tag)) {
            return new ActivityFlareNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flare_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LFACTIVITYALLRECORD: {
          if("layout/lf_activity_all_record_0".equals(tag)) {
            return new LfActivityAllRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_activity_all_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LFACTIVITYAPPRECORD: {
          if("layout/lf_activity_app_record_0".equals(tag)) {
            return new LfActivityAppRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_activity_app_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LFACTIVITYFLARE: {
          if("layout/lf_activity_flare_0".equals(tag)) {
            return new LfActivityFlareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_activity_flare is invalid. Received: " + tag);
        }
        case  LAYOUT_LFACTIVITYSETTING: {
          if("layout/lf_activity_setting_0".equals(tag)) {
            return new LfActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LFBLANKPASSACTIVITY: {
          if("layout/lf_blank_pass_activity_0".equals(tag)) {
            return new LfBlankPassActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_blank_pass_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LFBLANKPASSAPPITEM: {
          if("layout/lf_blank_pass_app_item_0".equals(tag)) {
            return new LfBlankPassAppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_blank_pass_app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LFBLANKPASSAPPLISTACTIVITY: {
          if("layout/lf_blank_pass_app_list_activity_0".equals(tag)) {
            return new LfBlankPassAppListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_blank_pass_app_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LFBLANKPASSMENUITEM: {
          if("layout/lf_blank_pass_menu_item_0".equals(tag)) {
            return new LfBlankPassMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_blank_pass_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LFFLAREPERMISSIONITEM: {
          if("layout/lf_flare_permission_item_0".equals(tag)) {
            return new LfFlarePermissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_flare_permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LFFLARERECORDITEM: {
          if("layout/lf_flare_record_item_0".equals(tag)) {
            return new LfFlareRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_flare_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LFFRAGMENTFLAREMANAGER: {
          if("layout/lf_fragment_flare_manager_0".equals(tag)) {
            return new LfFragmentFlareManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_fragment_flare_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LFFRAGMENTFLARERECORD: {
          if("layout/lf_fragment_flare_record_0".equals(tag)) {
            return new LfFragmentFlareRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_fragment_flare_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LFRESETACTIVITY: {
          if("layout/lf_reset_activity_0".equals(tag)) {
            return new LfResetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lf_reset_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETDLGCARD: {
          if("layout/reset_dlg_card_0".equals(tag)) {
            return new ResetDlgCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_dlg_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the null check keeps the unboxing from
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is "layout/" plus the layout name plus "_0",
   * the same strings getDataBinder checks for. It is filled once at class load, and the private
   * constructor stops instances.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_flare_ad_setting_0", R.layout.activity_flare_ad_setting);
      sKeys.put("layout/activity_flare_notification_0", R.layout.activity_flare_notification);
      sKeys.put("layout/lf_activity_all_record_0", R.layout.lf_activity_all_record);
      sKeys.put("layout/lf_activity_app_record_0", R.layout.lf_activity_app_record);
      sKeys.put("layout/lf_activity_flare_0", R.layout.lf_activity_flare);
      sKeys.put("layout/lf_activity_setting_0", R.layout.lf_activity_setting);
      sKeys.put("layout/lf_blank_pass_activity_0", R.layout.lf_blank_pass_activity);
      sKeys.put("layout/lf_blank_pass_app_item_0", R.layout.lf_blank_pass_app_item);
      sKeys.put("layout/lf_blank_pass_app_list_activity_0", R.layout.lf_blank_pass_app_list_activity);
      sKeys.put("layout/lf_blank_pass_menu_item_0", R.layout.lf_blank_pass_menu_item);
      sKeys.put("layout/lf_flare_permission_item_0", R.layout.lf_flare_permission_item);
      sKeys.put("layout/lf_flare_record_item_0", R.layout.lf_flare_record_item);
      sKeys.put("layout/lf_fragment_flare_manager_0", R.layout.lf_fragment_flare_manager);
      sKeys.put("layout/lf_fragment_flare_record_0", R.layout.lf_fragment_flare_record);
      sKeys.put("layout/lf_reset_activity_0", R.layout.lf_reset_activity);
      sKeys.put("layout/reset_dlg_card_0", R.layout.reset_dlg_card);
    }

    private InnerLayoutIdLookup() {
    }
  }

  /**
   * BR id-to-name table for the names this module's layouts use, under their ids in BR.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 3 fits the three BR names put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.listeners, "listeners");
      sKeys.put(BR.onClick, "onClick");
    }

    private InnerBrLookup() {
    }
  }

}
