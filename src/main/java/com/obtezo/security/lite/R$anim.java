/*
 * Holds two int id constants for animation entries, the second one above the first.
 */
package com.obtezo.security.lite;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130772019;

  public static final int mbridge_reward_activity_stay = 2130772020;
}
