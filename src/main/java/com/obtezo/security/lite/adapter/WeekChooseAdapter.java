/*
 * Binds each ScanTimeSetting as a tappable weekday chip. A tap goes through
 * WeekChooseClickListener to the adapter's listener field with that day. The adapter never changes
 * a day's enabled flag itself, so a chip's colours change only when its row is bound again.
 */
package com.obtezo.security.lite.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import bean.ScanTimeSetting;

import java.util.List;

/**
 * One chip per weekday. Its fill and text colours follow the day's enabled flag.
 */
public final class WeekChooseAdapter extends BaseQuickAdapter<ScanTimeSetting, BaseViewHolder> {
  /**
   * Read on every chip tap without a null check, so it must be set before the list can be tapped.
   */
  public WeekChooseAdapter.OnWeekDayClickListener listener;

  public WeekChooseAdapter(@Nullable List<ScanTimeSetting> data) {
    super(R.layout.week_choose_item, data);
  }

  @Override // com.chad.library.adapter.base.BaseQuickAdapter
  public final void convert(BaseViewHolder baseViewHolder, ScanTimeSetting day) {
    ShapeTextView txtChooseDay = baseViewHolder.getView(R.id.txt_choose_day);
    txtChooseDay.setText(day.dayName);
    txtChooseDay.setOnClickListener(new WeekChooseClickListener(this, day));
    // Enabled days get one pair of fill and text colours and other days another pair.
    // intoBackground applies the new solid colour to the chip's background.
    if (day.enabled) {
      int leftColor = Color.parseColor("#3D94FE");
      int rightColor = Color.parseColor("#FFFFFF");
      ShapeDrawableBuilder shapeDrawableBuilder = txtChooseDay.getShapeDrawableBuilder();
      shapeDrawableBuilder.setSolidColor(leftColor);
      txtChooseDay.getShapeDrawableBuilder().intoBackground();
      txtChooseDay.setTextColor(rightColor);
    } else {
      int leftColor = Color.parseColor("#fff3f5f7");
      int rightColor = Color.parseColor("#333333");
      ShapeDrawableBuilder shapeDrawableBuilder = txtChooseDay.getShapeDrawableBuilder();
      shapeDrawableBuilder.setSolidColor(leftColor);
      txtChooseDay.getShapeDrawableBuilder().intoBackground();
      txtChooseDay.setTextColor(rightColor);
    }
  }

  /**
   * Called by WeekChooseClickListener with the day of the tapped chip.
   */
  public interface OnWeekDayClickListener {
    void onDaySelected(ScanTimeSetting day);
  }
}
