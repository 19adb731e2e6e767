package com.android.common.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toast from any thread.
 */
public class ToastUtil {
    public static void show(String text) {
        ToastUtils.showShort(text);
    }
}
