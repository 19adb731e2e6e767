package com.obtezo.security.lite.appmanager;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.home.guard.IndexedClickListener;
import com.android.ui.home.guard.SwitchClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.tallalix.libadsprovider.TallalixAdHelper;
import com.tallalix.libadsprovider.base.core.Ad;
import com.tallalix.libadsprovider.utils.TallalixAdUtils;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.flare.ButtonActionClickListener;
import com.tallalix.sc.flare.FlareActionClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.appmanager.AppListModel;
import app.appmanager.AppManagerAdCallback;
import app.appmanager.CacheSizeComparator;
import app.appmanager.IndicatorPageListener;
import app.appmanager.LabelComparator;
import app.appmanager.PinnedComparator;
import app.appmanager.UsageTimeComparator;
import app.common.BackgroundExecutor;
import app.databinding.AdPagerBinding;
import callback.TabClickCallback;

/**
 * The user's apps in two tabs, most used this week first and largest cache first, pinned apps
 * leading (a long press pins or unpins one); rows to the market's update and uninstall pages and
 * to the permission manager; a native ad below.
 */
public class AppManagerActivity extends C_GlobalActivity {
    public AdPagerBinding binding;
    public Ad ad;
    private AppListModel model;
    private final PageAdapter pages = new PageAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.app_manager);
        binding.imageBanner.setOnClickListener(new SwitchClickListener(this, 6));
        binding.appUpdateLayout.setOnClickListener(new IndexedClickListener(this, 4));
        binding.appUninstallLayout.setOnClickListener(new ButtonActionClickListener(this, 3));
        binding.permissionManagerLayout.setOnClickListener(new FlareActionClickListener(this, 3));

        AppTabAdapter tabs = new AppTabAdapter(this);
        tabs.tabClickListener = new TabClickCallback(this);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(tabs);
        binding.magicIndicator.setNavigator(navigator);
        binding.viewPager.registerOnPageChangeCallback(new IndicatorPageListener(binding.magicIndicator));
        model = new AppListModel(this);
        binding.viewPager.setAdapter(pages);

        if (TallalixAdUtils.isEnabled(this, "SE_TAB_BOTTOM_NATIVE")) {
            ad = TallalixAdHelper.getTallalixAd().load(this, TallalixAdHelper.getADConfig("SE_TAB_BOTTOM_NATIVE"), new AppManagerAdCallback(this));
        }
    }

    /** The list is read again each time the screen shows, so apps removed meanwhile drop out. */
    @Override
    public void onResume() {
        super.onResume();
        BackgroundExecutor.submitTask(() -> {
            AppListModel loaded = new AppListModel(this);
            loaded.load();
            runOnUiThread(() -> {
                model = loaded;
                pages.notifyDataSetChanged();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    /** Tab 0 by use, tab 1 by cache, each with pinned apps first and ties by label. */
    private List<AppListModel.AppItem> sorted(int tab) {
        List<AppListModel.AppItem> apps = new ArrayList<>(model.apps);
        Collections.sort(apps, new LabelComparator());
        Collections.sort(apps, tab == 0 ? new UsageTimeComparator(model) : new CacheSizeComparator(model));
        Collections.sort(apps, new PinnedComparator(model));
        return apps;
    }

    /** One page a tab. */
    private final class PageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        PageAdapter() {
            super(R.layout.app_manager_page, new ArrayList<>(Arrays.asList(0, 1)));
        }

        @Override
        protected void convert(BaseViewHolder holder, Integer tab) {
            RecyclerView list = (RecyclerView) holder.itemView;
            list.setLayoutManager(new LinearLayoutManager(AppManagerActivity.this));
            list.setAdapter(new AppRowAdapter(tab, sorted(tab)));
        }
    }

    private final class AppRowAdapter extends BaseQuickAdapter<AppListModel.AppItem, BaseViewHolder> {
        private final int tab;

        AppRowAdapter(int tab, List<AppListModel.AppItem> apps) {
            super(R.layout.app_manager_item, apps);
            this.tab = tab;
            setOnItemLongClickListener((adapter, view, position) -> {
                String packageName = getItem(position).packageName;
                model.setPinned(packageName, !model.isPinned(packageName));
                pages.notifyDataSetChanged();
                return true;
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, AppListModel.AppItem app) {
            String detail = tab == 0
                    ? getString(R.string.am_usage, DateUtils.formatElapsedTime(model.getUsageTime(app.packageName) / 1000))
                    : getString(R.string.am_cache, CT_Utils.transformShortType(model.appSizes.get(app.packageName), true));
            holder.setText(R.id.app_name, app.label);
            holder.setText(R.id.app_detail, model.isPinned(app.packageName) ? getString(R.string.am_pinned, detail) : detail);
            try {
                holder.setImageDrawable(R.id.app_icon, getPackageManager().getApplicationIcon(app.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
