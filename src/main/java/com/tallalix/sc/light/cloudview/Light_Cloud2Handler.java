/*
 * Steps Light_Cloud2View's shared offset once per message, bouncing it between 0 and extendedWidth
 * - width, then redraws the view and reposts itself after 150 ms.
 */
package com.tallalix.sc.light.cloudview;

import android.os.Handler;
import android.os.Message;

import com.tallalix.sc.common.logs.L_Log;

/**
 * Cloud图片自动移动控制器
 */
final class Light_Cloud2Handler extends Handler {
    /**
     * 属性：移动方向flag
     * <p>
     * left=true 时excursion递增;达到极限(>=extendedWidth-width)后设置为false,
     * 此后excursion递减,回到0时再设置为true
     */
    private boolean left = true;

    public Light_Cloud2Handler() {
        super();
    }

    @Override
    public void handleMessage(Message msg) {
        // 改变excursion值
        if (left) {
            Light_Cloud2View.advance(3);
        } else {
            Light_Cloud2View.retreat(3);
        }
        // 移动视图,如果移动到尽头，则认为相反
        if (Light_Cloud2View.getExcursion() < Light_Cloud2View.getExtendedWidth()
                - Light_Cloud2View.getWidths()) {
            if (Light_Cloud2View.getExcursion() <= 0) {
                Light_Cloud2View.setExcursion(0);
                left = true;
            }
        } else {
            // With a 400 px view, extendedWidth is 500 and the limit is 100: the 34th forward step
            // reaches 102, is pinned to 100 and the direction flips.
            Light_Cloud2View.setExcursion(Light_Cloud2View.getExtendedWidth()
                    - Light_Cloud2View.getWidths());
            left = false;
        }
        // After toDestroy the instance is null, so invalidate throws before the repost, the error
        // is logged and the loop ends.
        try {
            Light_Cloud2View.getInstance().invalidate();
            Light_Cloud2View.getScrollHandler().sendEmptyMessageDelayed(1, 150L);
        } catch (Exception e) {
            L_Log.logE("Light_Cloud2Handler handleMessage:" + e.toString());
        }
    }
}
