/*
 * Holds eleven consecutive int ids for alert view dimension entries, from 2131166074 to
 * 2131166084.
 */
package com.obtezo.security.lite;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 2131166074;

  public static final int mbridge_video_common_alertview_button_height = 2131166075;

  public static final int mbridge_video_common_alertview_button_margintop = 2131166076;

  public static final int mbridge_video_common_alertview_button_radius = 2131166077;

  public static final int mbridge_video_common_alertview_button_textsize = 2131166078;

  public static final int mbridge_video_common_alertview_button_width = 2131166079;

  public static final int mbridge_video_common_alertview_content_margintop = 2131166080;

  public static final int mbridge_video_common_alertview_content_size = 2131166081;

  /**
   * The maxwidth and minwidth ids are separate adjacent entries, 2131166082 and 2131166083, so
   * swapping the two names would swap which bound a caller reads.
   */
  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166082;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166083;

  public static final int mbridge_video_common_alertview_title_size = 2131166084;
}
