package com.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * Switch that lets a callback veto a touch: on ACTION_DOWN, a true result from the callback
 * consumes the event before Switch sees it; with no callback or a false result, the touch is
 * handled normally.
 */
public class CustomSwitch extends Switch {
    private CallBack callBack;
    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != callBack){
                boolean result = callBack.beforChange();
                if (result) {
                    // Only true reaches this return, so the Switch never receives this down event.
                    return result;
                }
            }
        }

        // 调用父类的 onTouchEvent 方法，允许 Switch 正常处理触摸事件
        return super.onTouchEvent(event);
    }

    /**
     * Return true to block the touch that is starting, false to let it through.
     */
    public interface CallBack{
        boolean beforChange();
    }

    /**
     * Passing null removes the check.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }
}
