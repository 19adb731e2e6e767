/*
 * Holds six consecutive int ids for attributes, running from 2130969426 through 2130969431 in
 * declaration order.
 */
package com.obtezo.security.lite;

public final class R$attr {
  public static final int mbridge_click = 2130969426;

  public static final int mbridge_data = 2130969427;

  public static final int mbridge_effect = 2130969428;

  public static final int mbridge_effect_strategy = 2130969429;

  public static final int mbridge_report = 2130969430;

  public static final int mbridge_strategy = 2130969431;
}
