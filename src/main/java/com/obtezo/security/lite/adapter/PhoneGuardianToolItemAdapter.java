/*
 * Binds one tool cell with its title and icon, and shows the VIP badge only on VIP-only tools.
 */
package com.obtezo.security.lite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import g7.GuardianToolGroup;

import java.util.List;

public final class PhoneGuardianToolItemAdapter
    extends BaseQuickAdapter<GuardianToolGroup.GuardianToolItem, BaseViewHolder> {
  public PhoneGuardianToolItemAdapter(List<GuardianToolGroup.GuardianToolItem> listData) {
    super(R.layout.sc_fragment_phoneguardian_tool_item, listData);
  }

  @Override
  public final void convert(BaseViewHolder helper, GuardianToolGroup.GuardianToolItem item) {
    helper.setText(R.id.item_tv, item.title);
    helper.setImageResource(R.id.item_img, item.iconRes);
    // The badge is hidden when the tool is open to all users and shown again on rebind for
    // VIP-only tools.
    helper.setGone(R.id.imVipFlag, !item.vipOnly);
  }
}
