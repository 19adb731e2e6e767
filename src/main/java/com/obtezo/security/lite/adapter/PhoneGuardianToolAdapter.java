/*
 * Shows tool groups, each as a titled row that holds a four-column grid of tools served by
 * PhoneGuardianToolItemAdapter. A tap on a tool looks up its item by position and passes the
 * item's intent to launchWithVipCheck, which either opens the tool or starts the login flow.
 * sourceTag is fixed at construction and picks the grid type for every group.
 */
package com.obtezo.security.lite.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.UnionVipUtil;
import g7.GuardianToolGroup;

import java.util.ArrayList;

public final class PhoneGuardianToolAdapter extends BaseQuickAdapter<GuardianToolGroup, BaseViewHolder> {
  public String sourceTag;

  public PhoneGuardianToolAdapter(String sourceTag, ArrayList<GuardianToolGroup> data) {
    super(R.layout.sc_fragment_phoneguardian_tool, data);
    this.sourceTag = sourceTag;
  }

  @Override
  public final void convert(BaseViewHolder helper, GuardianToolGroup item) {
    helper.setText(com.bun.miitmdid.R.id.title, item.title);
    RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
    // The home screen gets a GridLayoutManager with 4 columns. Any other source gets a
    // StaggeredGridLayoutManager with 4 spans and orientation 1, which is vertical.
    if ("HomeFragment".equals(this.sourceTag)) {
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    } else {
      recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
    }
    PhoneGuardianToolItemAdapter adapter = new PhoneGuardianToolItemAdapter(item.items);
    recyclerView.setAdapter(adapter);
    // The position is read back from item.items, the same list the inner adapter shows, so the
    // tapped tool and its intent match.
    adapter.setOnItemClickListener(
        (itemAdapter, view, position) -> launchWithVipCheck(item.items.get(position).intent, item.items.get(position)));
  }

  // VIP-only tools open directly for VIP users, otherwise the login flow is started
  public final void launchWithVipCheck(
      Intent intent, final GuardianToolGroup.GuardianToolItem guardianToolItem) {
    if (guardianToolItem.vipOnly) {
      if (UnionVipUtil.INSTANCE.isVip(getContext())) {
        getContext().startActivity(intent);
      } else {
        String title = guardianToolItem.title;
        // Four known tool titles each log their own statistics event before login. Any other title
        // logs nothing but still starts login.
        switch (title) {
          case "全自动杀毒":
            DataStatisticsManager.onEventObject(getContext(), "auto_virus_vip_center_s");
            break;
          case "全自动清理":
            DataStatisticsManager.onEventObject(getContext(), "auto_clean_vip_center_s");
            break;
          case "防偷窥抓拍":
            DataStatisticsManager.onEventObject(getContext(), "capture_vip_center_s");
            break;
          case "隐私相册":
            DataStatisticsManager.onEventObject(getContext(), "album_vip_center_s");
            break;
          default:
            break;
        }
           UnionVipUtil.INSTANCE.startLogin(getContext());
      }
    } else {
      getContext().startActivity(intent);
    }
  }
}
