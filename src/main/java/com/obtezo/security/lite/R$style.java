/*
 * Holds four consecutive style ids, 2132018426 to 2132018429, in common and transparent variants.
 */
package com.obtezo.security.lite;

public final class R$style {
  public static final int mbridge_common_activity_style = 2132018426;

  public static final int mbridge_reward_theme = 2132018427;

  public static final int mbridge_transparent_common_activity_style = 2132018428;

  public static final int mbridge_transparent_theme = 2132018429;
}
