/*
 * Derives a notch height from the platform's built-in display cutout string resource, returning 0
 * when the resource is absent or the string lacks the expected tokens.
 */
package com.tallalix.dynamicisland.utils;

import com.blankj.utilcode.util.Utils;

public class NotchUtils {
    public static int getNotchHeight() {
        int height = 0;
        try {
            String notchLocation = getNotchLocation();
            String[] split = notchLocation.split(" ");
            String s = split[1];
            String s2 = s.split(",")[1];
            String s3 = split[3];
            String s4 = s3.split(",")[1];
            // Uses the second comma part of space-separated tokens 1 and 3: "M 0,0 L 0,80" gives
            // 80 - 0 = 80.
            height = Integer.parseInt(s4) - Integer.parseInt(s2);
        } catch (Exception e) {
            e.printStackTrace();
            return height;
        }
        return height;
    }

    private static String getNotchLocation() {
        int resourceId = Utils.getApp().getResources().getIdentifier(
                "config_mainBuiltInDisplayCutout", "string", "android");
        if (resourceId > 0) {
            return Utils.getApp().getResources().getString(resourceId);
        }
        return "";
    }
}
