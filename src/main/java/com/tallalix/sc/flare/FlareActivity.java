/*
 * Hosts a two-page screen: a record fragment and a manager fragment in a ViewPager2, with a
 * MagicIndicator tab strip kept in step in both directions. Tapping a tab logs a statistics event
 * and moves the pager. Page events from the pager go to the indicator's CommonNavigator through
 * bindViewPager2. The "more" button opens a drop-down menu whose setting entry starts
 * SettingActivity, and leaving with back may also open another screen of the app.
 */
package com.tallalix.sc.flare;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.view.CustomPopWindow;
import com.tallalix.sc.flare.adapt.FlareActivityAdapt;
import com.tallalix.sc.flare.databinding.LfActivityFlareBinding;
import com.tallalix.sc.flare.fragments.FlareManagerFragment;
import com.tallalix.sc.flare.fragments.FlareRecordFragment;
import com.tallalix.sc.flare.magicindicator.IndicatorAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * binding is assigned in onCreate by DataBindingUtil, and every listener here reads it, so none of
 * them can work before onCreate has run.
 */
public class FlareActivity extends C_GlobalActivity {

  public CustomPopWindow mCustomPopWindow;
  public LfActivityFlareBinding binding;
  private boolean isShowAds;

  /**
   * Each callback reads the navigator again when it fires, so it reaches whatever navigator the
   * indicator holds at that moment. A null navigator turns that callback into a no-op.
   */
  private void bindViewPager2(MagicIndicator magicIndicator, ViewPager2 pagerNav) {
    // forward the pager's page events to the indicator's navigator
    pagerNav.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        IPagerNavigator navigatorChange = magicIndicator.getNavigator();
        if(navigatorChange != null) {
          // The cast assumes the navigator is a CommonNavigator, as set in onCreate; any other
          // navigator type would throw ClassCastException here.
          CommonNavigator commonNavigator = (CommonNavigator)navigatorChange;
          // The scroll state is passed on only while the navigator has an adapter.
          if(commonNavigator.getAdapter() != null) {
            commonNavigator.onPageScrollStateChanged(state);
          }
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        IPagerNavigator navigatorSl = magicIndicator.getNavigator();
        if(navigatorSl != null) {
          ((CommonNavigator)navigatorSl).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        IPagerNavigator navigatorSe = magicIndicator.getNavigator();
        if(navigatorSe != null) {
          ((CommonNavigator)navigatorSe).onPageSelected(position);
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // super runs first and normally finishes this activity. The check below then decides whether
    // to open another screen as well.
    super.onBackPressed();
    // The target activity starts only when both HCManager checks return false. It is named by a
    // class string inside this app's own package, taken from getPackageName().
    if(!HCManager.getInstance().isTeenPhoneSupport() && !HCManager.getInstance().isTeenEnable(
        this)) {
      Intent intent = new Intent();
      ComponentName componentName = new ComponentName(getPackageName(),
                                                      "com.obtezo.security.lite.newstyle.SC_MainActivity");
      intent.setComponent(componentName);
      startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (LfActivityFlareBinding)DataBindingUtil.setContentView(this, R.layout.lf_activity_flare);
    FlareActivityAdapt adapt = new FlareActivityAdapt(this);
    // The order of addFragment sets the page positions: the record fragment is page 0 and the
    // manager fragment is page 1. The tab positions handled in onTabClick rely on this order.
    adapt.addFragment(new FlareRecordFragment());
    adapt.addFragment(new FlareManagerFragment());
    binding.viewPager.setAdapter(adapt);
    // A limit of 2 keeps the pages on either side of the current one alive, so with only two pages
    // neither fragment is torn down while switching.
    binding.viewPager.setOffscreenPageLimit(2);
    binding.back.setOnClickListener(view -> onBackPressed());
    IndicatorAdapt indicatorAdapt = new IndicatorAdapt(this);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(indicatorAdapt);
    binding.magicIndicator.setNavigator(commonNavigator);
    indicatorAdapt.setOnIndicatorTapClickListener(new IndicatorAdapt.OnIndicatorTapClickListener() {
      @Override
      public void onTabClick(int position) {
        // Positions 0 and 1 each log their own event before switching. Any other position switches
        // without logging.
        if(binding.viewPager != null) {
          if(position == 0) {
            DataStatisticsManager.onEventObject(FlareActivity.this, "privacy_1_c");
          } else if(position == 1) {
            DataStatisticsManager.onEventObject(FlareActivity.this, "privacy_2_c");
          }
          binding.viewPager.setCurrentItem(position);
        }
      }
    });
    // Links the pager to the indicator. The other direction, indicator to pager, is handled by the
    // tab listener above.
    bindViewPager2(binding.magicIndicator, binding.viewPager);
    binding.more.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onPopupButtonClick(view);
      }
    });
  }

  public void onPopupButtonClick(View view) {
    // 加载 PopupWindow 布局
    View contentView = LayoutInflater.from(this).inflate(R.layout.lf_pop_menu, null);
    // The popup is shown as soon as it is built, anchored under the more button. This local
    // reference lets the click listener below dismiss it.
    CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(
        contentView).create().showAsDropDown(binding.more, 0, 13);
    TextView tvSetting = (TextView)contentView.findViewById(R.id.lf_setting);
    tvSetting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens settings first, then closes the menu.
        startActivity(new Intent(FlareActivity.this, SettingActivity.class));
        mCustomPopWindow.dissmiss();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    getIntent();
  }
}
