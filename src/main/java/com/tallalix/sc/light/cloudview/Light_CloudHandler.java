/*
 * Animates Light_CloudView in the same bounce loop as the other cloud handler: each message moves
 * the shared offset by 3, pins it to 0 to extendedWidth - width, flips direction at either end,
 * redraws and reposts after 150 ms.
 */
package com.tallalix.sc.light.cloudview;

import android.os.Handler;
import android.os.Message;

/**
 * Cloud图片自动移动控制器
 */
final class Light_CloudHandler extends Handler {
    /**
     * 属性：移动方向flag
     * <p>
     * left=true 时excursion递增;达到极限(>=extendedWidth-width)后设置为false,
     * 此后excursion递减,回到0时再设置为true
     */
    private boolean left = true;

    public Light_CloudHandler() {
        super();
    }

    @Override
    public void handleMessage(Message msg) {
        // 改变excursion值
        if (left) {
            Light_CloudView.advance(3);
        } else {
            Light_CloudView.retreat(3);
        }
        // 移动视图,如果移动到尽头，则认为相反
        if (Light_CloudView.getExcursion() < Light_CloudView.getExtendedWidth()
                - Light_CloudView.getWidths()) {
            if (Light_CloudView.getExcursion() <= 0) {
                Light_CloudView.setExcursion(0);
                left = true;
            }
        } else {
            Light_CloudView.setExcursion(Light_CloudView.getExtendedWidth()
                    - Light_CloudView.getWidths());
            left = false;
        }
        // Once toDestroy has nulled the instance, invalidate throws before the repost; the
        // exception is dropped silently and the loop stops.
        try {
            Light_CloudView.getInstance().invalidate();
            Light_CloudView.getScrollHandler().sendEmptyMessageDelayed(1, 150L);
        } catch (Exception e) {
        }
    }
}
