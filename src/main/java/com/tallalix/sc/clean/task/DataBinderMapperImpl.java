/*
 * Maps this module's four data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the binding
 * is built. Layouts not in the table yield null, which leaves them to the mappers listed by
 * collectDependencies. InnerLayoutIdLookup and InnerBrLookup serve the reverse lookups, from tag
 * to layout id and from binding variable id to name.
 */
package com.tallalix.sc.clean.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.clean.task.databinding.ActivityDeepCleanBindingImpl;
import com.tallalix.sc.clean.task.databinding.ActivityVriusCleanOkBindingImpl;
import com.tallalix.sc.clean.task.databinding.CtClearDoneActivityBindingImpl;
import com.tallalix.sc.clean.task.databinding.CtVriusCleanEndBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key; a constant
   * of 0 would make its layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYDEEPCLEAN = 1;

  private static final int LAYOUT_ACTIVITYVRIUSCLEANOK = 2;

  private static final int LAYOUT_CTCLEARDONEACTIVITY = 3;

  private static final int LAYOUT_CTVRIUSCLEANEND = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_clean, LAYOUT_ACTIVITYDEEPCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vrius_clean_ok, LAYOUT_ACTIVITYVRIUSCLEANOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ct_clear_done_activity, LAYOUT_CTCLEARDONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ct_vrius_clean_end, LAYOUT_CTVRIUSCLEANEND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvirex.libbase.DataBinderMapperImpl());
    result.add(new com.tallalix.sc.common.DataBinderMapperImpl());
    result.add(new com.obtezo.security.service.packageinstaller.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not one of the four registered above, so the method falls
    // through to null; for example R.layout.activity_deep_clean maps to 1 and enters the switch.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEEPCLEAN: {
          // The tag must equal the name the layout was registered under; a different tag for a
          // known layout throws rather than building the wrong binding.
          if ("layout/activity_deep_clean_0".equals(tag)) {
            return new ActivityDeepCleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVRIUSCLEANOK: {
          if ("layout/activity_vrius_clean_ok_0".equals(tag)) {
            return new ActivityVriusCleanOkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vrius_clean_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_CTCLEARDONEACTIVITY: {
          if ("layout/ct_clear_done_activity_0".equals(tag)) {
            return new CtClearDoneActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_clear_done_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CTVRIUSCLEANEND: {
          if ("layout/ct_vrius_clean_end_0".equals(tag)) {
            return new CtVriusCleanEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_vrius_clean_end is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read the tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from multiple root views, so the switch has no cases and a known
      // layout with a tag still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both map to 0, the same no-layout value used in getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry: BR.onClick (5) gives "onClick", while
    // BR.activity (1) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse lookup from binding variable id to its name, for the ids in BR.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.listeners, "listeners");
      sKeys.put(BR.onClick, "onClick");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_deep_clean_0", R.layout.activity_deep_clean);
      sKeys.put("layout/activity_vrius_clean_ok_0", R.layout.activity_vrius_clean_ok);
      sKeys.put("layout/ct_clear_done_activity_0", R.layout.ct_clear_done_activity);
      sKeys.put("layout/ct_vrius_clean_end_0", R.layout.ct_vrius_clean_end);
    }

    private InnerLayoutIdLookup() {}
  }
}
