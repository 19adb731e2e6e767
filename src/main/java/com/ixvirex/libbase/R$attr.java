/*
 * Declares six attribute resource IDs as int constants that run without gaps from 0x7f040352 to
 * 0x7f040357, with the names ascending by character code.
 */
package com.ixvirex.libbase;

public final class R$attr {
    public static final int mbridge_click = 0x7f040352;
    public static final int mbridge_data = 0x7f040353;
    public static final int mbridge_effect = 0x7f040354;
    public static final int mbridge_effect_strategy = 0x7f040355;
    public static final int mbridge_report = 0x7f040356;
    public static final int mbridge_strategy = 0x7f040357;
}
