/*
 * Forwards a tap on a weekday chip to the adapter's listener with that chip's day, and ignores the
 * tap when the day is null.
 */
package com.obtezo.security.lite.adapter;

import android.view.View;
import bean.ScanTimeSetting;

public final class WeekChooseClickListener implements View.OnClickListener {
  public final WeekChooseAdapter adapter;

  public final ScanTimeSetting day;

  @Override
  public final void onClick(View view) {
    if (day != null) {
      this.adapter.listener.onDaySelected(day);
    }
  }

  public WeekChooseClickListener(WeekChooseAdapter adapter, ScanTimeSetting day) {
    this.adapter = adapter;
    this.day = day;
  }
}
