/*
 * Callback contract for battery snapshots, charger connection changes and low-battery state.
 */
package com.android.battery.charge;

import com.android.battery.charge.entity.BatteryInfo;

public interface BatteryImp {
    void batteryData(BatteryInfo info);

    void Charing(boolean connected);

    void batteryLowStatus(boolean isLow);

}
