/*
 * Declares two animation resource IDs as consecutive compile-time int constants.
 */
package com.ixvirex.libbase;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 0x7f010033;
    public static final int mbridge_reward_activity_stay = 0x7f010034;
}
