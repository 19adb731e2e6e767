/*
 * Maps three layouts to their data-binding classes, and view tags back to layout resource ids. A
 * layout resource id is first translated through layoutIds into a local constant from 1 to 3.
 * getDataBinder then checks that the root view's tag is exactly the expected "layout/<name>_0"
 * string before it builds the binding. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup. collectDependencies hands the data binding framework two further
 * mappers to consult for layouts not listed here.
 */
package com.ixvirex.libbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityBaseBinding;
import databinding.AdsBigIcomRenderViewBinding;
import databinding.AdsBigImageRenderViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ADSBIGICOMRENDERVIEW = 2;

  private static final int LAYOUT_ADSBIGIMAGERENDERVIEW = 3;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and 0 means
   * "not one of ours".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.ddu.security.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    layoutIds.put(com.ddu.security.R.layout.ads_big_icom_render_view, LAYOUT_ADSBIGICOMRENDERVIEW);
    layoutIds.put(com.ddu.security.R.layout.ads_big_image_render_view, LAYOUT_ADSBIGIMAGERENDERVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tallalix.sc.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layout id gives 0, skips the switch and ends at the final return null
    // instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a tag on its root view is an error, not a miss, so the caller
      // gets an exception rather than null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Only this exact tag is accepted; any other tag on a registered layout throws, so a
          // mismatched view never yields a wrong binding class.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSBIGICOMRENDERVIEW: {
          if ("layout/ads_big_icom_render_view_0".equals(tag)) {
            return new AdsBigIcomRenderViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_big_icom_render_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSBIGIMAGERENDERVIEW: {
          if ("layout/ads_big_image_render_view_0".equals(tag)) {
            return new AdsBigImageRenderViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_big_image_render_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same "no layout" value that getDataBinder treats as a miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key registered below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_base_0", com.ddu.security.R.layout.activity_base);
      sKeys.put("layout/ads_big_icom_render_view_0", com.ddu.security.R.layout.ads_big_icom_render_view);
      sKeys.put("layout/ads_big_image_render_view_0", com.ddu.security.R.layout.ads_big_image_render_view);
    }
  }
}
