/*
 * Base for a data-binding class that keeps typed, non-null references to a pager screen's views:
 * an ad template view, a native ad view, three LinearLayout sections, a top layout, a banner
 * image, a MagicIndicator and a ViewPager2. A subclass maps these views from the inflated layout
 * and passes them to the constructor, which stores each one in a final field. ViewDataBinding
 * supplies the rebinding machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.nativead.api.ATNativeView;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AdPagerBaseBinding extends ViewDataBinding {

  /**
   * Passes 0 as the count of observed local fields, so the superclass tracks no observable fields
   * for this binding.
   */
  public AdPagerBaseBinding(Object bindingComponent, View localRoot, TemplateView templateView, LinearLayout appUninstallLayout, LinearLayout appUpdateLayout, ImageView imageBanner, LinearLayout topViewLayout, MagicIndicator magicIndicator, ATNativeView nativeView, LinearLayout permissionManagerLayout, ViewPager2 viewPager) {
    super(bindingComponent, localRoot, 0);
    this.templateView = templateView;
    this.appUninstallLayout = appUninstallLayout;
    this.appUpdateLayout = appUpdateLayout;
    this.imageBanner = imageBanner;
    this.topViewLayout = topViewLayout;
    this.magicIndicator = magicIndicator;
    this.nativeView = nativeView;
    this.permissionManagerLayout = permissionManagerLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final LinearLayout appUninstallLayout;

  @NonNull
  public final LinearLayout appUpdateLayout;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final LinearLayout topViewLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ATNativeView nativeView;

  @NonNull
  public final LinearLayout permissionManagerLayout;

  @NonNull
  public final ViewPager2 viewPager;

}
