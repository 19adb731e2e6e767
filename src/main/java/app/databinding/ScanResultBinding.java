/*
 * View binding that gathers a LinearLayout root and ten child views found by id beneath it. bind
 * is the entry point: it looks up each child and passes them to the constructor, which stores them
 * in final fields. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddu.security.R;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obtezo.security.lite.view.CircleProgressView;

/**
 * Holds the home screen's views (R.layout.sc_main_activity) under a LinearLayout root.
 */
public final class ScanResultBinding implements ViewBinding {

  /**
   * Same-type parameters are matched only by position: the three RecyclerViews, and score,
   * tvClearResult and tvDescInfo.
   */
  public ScanResultBinding(@NonNull LinearLayout rootLayout, @NonNull CircleProgressView homeCircleProgress, @NonNull RecyclerView mainMenuList, @NonNull RecyclerView mainMenuListTop, @NonNull RecyclerView mainMenuBtm, @NonNull TemplateView nativeAdView, @NonNull TextView score, @NonNull ImageView setting, @NonNull PlayerView svgaImageAnim, @NonNull TextView tvClearResult, @NonNull TextView tvDescInfo) {
    this.rootLayout = rootLayout;
    this.mainMenuListTop = mainMenuListTop;
    this.tvClearResult = tvClearResult;
    this.score = score;
    this.mainMenuList = mainMenuList;
    this.tvDescInfo = tvDescInfo;
    this.svgaImageAnim = svgaImageAnim;
    this.setting = setting;
    this.mainMenuBtm = mainMenuBtm;
    this.homeCircleProgress = homeCircleProgress;
    this.nativeAdView = nativeAdView;
  }

  /**
   * Builds the binding from an inflated layout, looking up each child only beneath rootView.
   */
  @NonNull
  public static ScanResultBinding bind(@NonNull View rootView) {
    // Casting rootView to LinearLayout throws ClassCastException for any other root type.
    // findChildViewById is generic, so each result is cast to the type of the constructor
    // parameter in that position. A view of another class with a matching id fails that cast. The
    // lookups must follow parameter order, from home_circle_progress first to tv_desc_info last.
    return new ScanResultBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.home_circle_progress),
        ViewBindings.findChildViewById(rootView, R.id.main_menu_list),
        ViewBindings.findChildViewById(rootView, R.id.main_menu_list_top),
        ViewBindings.findChildViewById(rootView, R.id.main_menu_btm),
        ViewBindings.findChildViewById(rootView, R.id.native_ad_view),
        ViewBindings.findChildViewById(rootView, R.id.score),
        ViewBindings.findChildViewById(rootView, R.id.setting),
        ViewBindings.findChildViewById(rootView, R.id.svga_image_anim),
        ViewBindings.findChildViewById(rootView, R.id.tv_clear_result),
        ViewBindings.findChildViewById(rootView, R.id.tv_desc_info));
  }

  @NonNull
  public final RecyclerView mainMenuListTop;

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public final TextView tvClearResult;

  /**
   * Filled from the native_ad_view child; bind throws if that view is not a TemplateView.
   */
  @NonNull
  public final TemplateView nativeAdView;

  @NonNull
  public final TextView score;

  @NonNull
  public final RecyclerView mainMenuList;

  @NonNull
  public final TextView tvDescInfo;

  @NonNull
  public final CircleProgressView homeCircleProgress;

  @NonNull
  public final PlayerView svgaImageAnim;

  @NonNull
  public final RecyclerView mainMenuBtm;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout rootLayout;

}
