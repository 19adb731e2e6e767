/*
 * Declares four style resource IDs as consecutive int constants, 0x7f1404fa to 0x7f1404fd, ordered
 * by name.
 */
package com.ixvirex.libbase;

public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f1404fa;
    public static final int mbridge_reward_theme = 0x7f1404fb;
    public static final int mbridge_transparent_common_activity_style = 0x7f1404fc;
    public static final int mbridge_transparent_theme = 0x7f1404fd;
}
