/*
 * Hosts a two-page ViewPager2, with an app list page and a permission page, and a MagicIndicator
 * tab strip kept in step in both directions. onCreate hides the action bar, inflates the
 * data-bound layout, wires the back control to finish, and fills ActivityAdapt with the two
 * fragment classes. It then builds a CommonNavigator around IndicatorAdapt. Tab taps move the
 * pager through setCurrentItem, and bindViewPager2 forwards the pager's scroll and selection
 * callbacks to the navigator. Each callback reads the navigator back from the MagicIndicator and
 * skips the call while none is set.
 */
package com.tallalix.sc.smart.permission;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.smart.permission.databinding.SpMainActivityBinding;
import com.tallalix.sc.smart.permission.magicindicator.IndicatorAdapt;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SmartPermission_MainActivity extends C_GlobalActivity {

    public SpMainActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        binding = DataBindingUtil.setContentView(this, R.layout.sp_main_activity);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ActivityAdapt activityAdapt = new ActivityAdapt(this);
        activityAdapt.addFragment(SmartPermission_AppFragment.getInstance());
        activityAdapt.addFragment(SmartPermission_PermissionFragment.getInstance());

        binding.viewPager.setAdapter(activityAdapt);
        // With two pages, a limit of 2 covers both, so the page not on screen is kept alongside
        // the current one.
        binding.viewPager.setOffscreenPageLimit(2);

        IndicatorAdapt indicatorAdapt = new IndicatorAdapt(this);
        CommonNavigator mBottomListNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width.
        mBottomListNavigator.setAdjustMode(true);
        mBottomListNavigator.setAdapter(indicatorAdapt);
        binding.magicIndicator.setNavigator(mBottomListNavigator);
        indicatorAdapt.setOnIndicatorTapClickListener(new IndicatorAdapt.OnIndicatorTapClickListener() {
            @Override
            public void onTabClick(int index) {
                if (binding.viewPager != null)
                    binding.viewPager.setCurrentItem(index);
            }
        });

        bindViewPager2(binding.magicIndicator, binding.viewPager);
    }

    /**
     * 用于绑定ViewPager2中自带的一个 ViewPager2.OnPageChangeCallback 监听接口,来设置 MagicIndicator
     */
    private void bindViewPager2(MagicIndicator magicIndicator, ViewPager2 pager) {
        //伪装成 ViewPager 的 onPageSelected
        ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                IPagerNavigator navigator = magicIndicator.getNavigator();
                if (navigator != null) {
                    // The cast holds because onCreate installs a CommonNavigator; a different
                    // navigator type here would throw ClassCastException.
                    CommonNavigator indicatorNavigator = (CommonNavigator) navigator;
                    // Only the scroll-state callback checks for an adapter before forwarding.
                    if (indicatorNavigator.getAdapter() != null) {
                        indicatorNavigator.onPageScrollStateChanged(state);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                IPagerNavigator navigator = magicIndicator.getNavigator();
                if (navigator != null) {
                    ((CommonNavigator) navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                IPagerNavigator navigator = magicIndicator.getNavigator();
                if (navigator != null) {
                    ((CommonNavigator) navigator).onPageSelected(position);
                }
            }
        };
        //将回调加入 ViewPager2 的页面回调列表
        pager.registerOnPageChangeCallback(changeCallback);
    }

    /**
     * Stores fragment classes rather than instances, so ViewPager2 can get a fresh fragment for
     * any position whenever it asks.
     */
    public class ActivityAdapt extends FragmentStateAdapter {

        private List<Class> fragments;

        public ActivityAdapt(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);

            if (fragments == null) {
                fragments = new ArrayList<>();
            }
        }

        public void addFragment(Fragment fragment) {
            // Only the class is kept, so the passed instance itself is never displayed; each page
            // comes from createFragment.
            if (fragments != null) fragments.add(fragment.getClass());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            try {
                // Class.newInstance calls the public no-argument constructor; a fragment class
                // without an accessible one throws one of the caught exceptions.
                return (Fragment) fragments.get(position).newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // The page count equals the number of addFragment calls, which is two in onCreate.
            return fragments.size();
        }

    }
}
