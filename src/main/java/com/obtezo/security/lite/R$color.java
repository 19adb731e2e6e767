/*
 * Maps color names to fixed int ids, fifty-eight constants in all, each exactly one above the
 * field before it. Every field is a static final int set to a literal, so Java treats it as a
 * compile-time constant and copies the number into any class that reads it. Changing a value here
 * therefore has no effect on already-built callers until they are rebuilt.
 */
package com.obtezo.security.lite;

/**
 * Being final, the class cannot be extended, and callers read its static fields by class name, for
 * example R$color.mbridge_white.
 */
public final class R$color {
  /**
   * First and lowest color id. The others follow in steps of one, so the last, mbridge_white, is
   * 2131100513 + 57 = 2131100570.
   */
  public static final int mbridge_black = 2131100513;

  public static final int mbridge_black_66 = 2131100514;

  public static final int mbridge_black_alpha_50 = 2131100515;

  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100516;

  public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100517;

  public static final int mbridge_color_999999 = 2131100518;

  public static final int mbridge_color_cc000000 = 2131100519;

  /**
   * Differs from mbridge_color_cc000000 only by a trailing 1 in its name, yet it holds its own id,
   * one higher, so the two entries are not interchangeable.
   */
  public static final int mbridge_color_cc0000001 = 2131100520;

  public static final int mbridge_common_white = 2131100521;

  /**
   * The mbridge_cpb_ group spans eight adjacent ids, from 2131100522 here to 2131100529 for
   * mbridge_cpb_white.
   */
  public static final int mbridge_cpb_blue = 2131100522;

  public static final int mbridge_cpb_blue_dark = 2131100523;

  public static final int mbridge_cpb_green = 2131100524;

  public static final int mbridge_cpb_green_dark = 2131100525;

  public static final int mbridge_cpb_grey = 2131100526;

  public static final int mbridge_cpb_red = 2131100527;

  public static final int mbridge_cpb_red_dark = 2131100528;

  public static final int mbridge_cpb_white = 2131100529;

  public static final int mbridge_dd_grey = 2131100530;

  public static final int mbridge_ee_grey = 2131100531;

  public static final int mbridge_more_offer_list_bg = 2131100532;

  public static final int mbridge_nativex_cta_txt_nor = 2131100533;

  public static final int mbridge_nativex_cta_txt_pre = 2131100534;

  /**
   * The land CTA background has only a _nor id, while the por variant is followed by a _pre id at
   * 2131100537.
   */
  public static final int mbridge_nativex_land_cta_bg_nor = 2131100535;

  public static final int mbridge_nativex_por_cta_bg_nor = 2131100536;

  public static final int mbridge_nativex_por_cta_bg_pre = 2131100537;

  public static final int mbridge_nativex_sound_bg = 2131100538;

  public static final int mbridge_purple_200 = 2131100539;

  public static final int mbridge_purple_500 = 2131100540;

  public static final int mbridge_purple_700 = 2131100541;

  public static final int mbridge_reward_black = 2131100542;

  public static final int mbridge_reward_cta_bg = 2131100543;

  public static final int mbridge_reward_desc_textcolor = 2131100544;

  public static final int mbridge_reward_endcard_hor_bg = 2131100545;

  public static final int mbridge_reward_endcard_land_bg = 2131100546;

  public static final int mbridge_reward_endcard_line_bg = 2131100547;

  public static final int mbridge_reward_endcard_vast_bg = 2131100548;

  public static final int mbridge_reward_kiloo_background = 2131100549;

  public static final int mbridge_reward_layer_text_bg = 2131100550;

  public static final int mbridge_reward_minicard_bg = 2131100551;

  /**
   * Three transparent variants share one stem and take ids 2131100552, 2131100553 and 2131100554,
   * and the name without a suffix maps to the first.
   */
  public static final int mbridge_reward_six_black_transparent = 2131100552;

  public static final int mbridge_reward_six_black_transparent1 = 2131100553;

  public static final int mbridge_reward_six_black_transparent2 = 2131100554;

  public static final int mbridge_reward_title_textcolor = 2131100555;

  public static final int mbridge_reward_white = 2131100556;

  public static final int mbridge_splash_count_time_skip_text_color = 2131100557;

  public static final int mbridge_teal_200 = 2131100558;

  public static final int mbridge_teal_700 = 2131100559;

  public static final int mbridge_video_common_alertview_bg = 2131100560;

  /**
   * The alert-view color entries run contiguously from 2131100560 to 2131100569. Cancel and
   * confirm each have a default id, a pressed id and a text color id.
   */
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100561;

  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100562;

  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100563;

  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100564;

  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100565;

  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100566;

  public static final int mbridge_video_common_alertview_content_textcolor = 2131100567;

  public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100568;

  public static final int mbridge_video_common_alertview_title_textcolor = 2131100569;

  /**
   * Last and highest color id, 57 above mbridge_black.
   */
  public static final int mbridge_white = 2131100570;
}
