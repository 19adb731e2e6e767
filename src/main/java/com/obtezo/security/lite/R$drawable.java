/*
 * Gives each drawable entry a fixed int id: 154 constants, one apart, from 2131231783 to
 * 2131231936 in the same order as the fields. Code names a field to pick an image, so callers
 * depend only on the name, and the numbers stay distinct across the whole run. As compile-time
 * constants, the values are copied into the classes that read them, so an edit here reaches those
 * classes only after they are rebuilt.
 */
package com.obtezo.security.lite;

/**
 * Being final, the class cannot be extended, and all its members are static fields read by class
 * name.
 */
public final class R$drawable {
  /**
   * Lowest drawable id. A field n places further down holds 2131231783 + n.
   */
  public static final int mbridge_arrow_down_white = 2131231783;

  public static final int mbridge_arrow_down_white_blackbg = 2131231784;

  public static final int mbridge_arrow_up_black = 2131231785;

  public static final int mbridge_arrow_up_white = 2131231786;

  /**
   * Its id, 2131231787, is the base plus 4, matching its fifth place in the list.
   */
  public static final int mbridge_banner_close = 2131231787;

  public static final int mbridge_bottom_media_control = 2131231788;

  /**
   * The mbridge_cm_alertview_ group starts with a plain background id. Cancel and confirm ids each
   * follow, with _nor and _pressed ids after them, filling 2131231789 through 2131231795.
   */
  public static final int mbridge_cm_alertview_bg = 2131231789;

  public static final int mbridge_cm_alertview_cancel_bg = 2131231790;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231791;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231792;

  public static final int mbridge_cm_alertview_confirm_bg = 2131231793;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231794;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231795;

  /**
   * The backward, exits, forward and refresh entries each start with a base id followed by _nor
   * and _selected ids. Backward and forward also add a _disabled id right after the base, so they
   * take four ids each, while exits and refresh take three.
   */
  public static final int mbridge_cm_backward = 2131231796;

  public static final int mbridge_cm_backward_disabled = 2131231797;

  public static final int mbridge_cm_backward_nor = 2131231798;

  public static final int mbridge_cm_backward_selected = 2131231799;

  public static final int mbridge_cm_browser = 2131231800;

  public static final int mbridge_cm_btn_shake = 2131231801;

  public static final int mbridge_cm_circle_50black = 2131231802;

  public static final int mbridge_cm_end_animation = 2131231803;

  public static final int mbridge_cm_exits = 2131231804;

  public static final int mbridge_cm_exits_nor = 2131231805;

  public static final int mbridge_cm_exits_selected = 2131231806;

  public static final int mbridge_cm_feedback_btn_bg = 2131231807;

  public static final int mbridge_cm_feedback_choice_btn_bg = 2131231808;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231809;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231810;

  public static final int mbridge_cm_feedback_dialog_view_bg = 2131231811;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231812;

  public static final int mbridge_cm_forward = 2131231813;

  public static final int mbridge_cm_forward_disabled = 2131231814;

  public static final int mbridge_cm_forward_nor = 2131231815;

  public static final int mbridge_cm_forward_selected = 2131231816;

  public static final int mbridge_cm_head = 2131231817;

  public static final int mbridge_cm_highlight = 2131231818;

  /**
   * Three progress entries sit side by side: 2131231819 for the plain name, 2131231820 for
   * _drawable and 2131231821 for _icon.
   */
  public static final int mbridge_cm_progress = 2131231819;

  public static final int mbridge_cm_progress_drawable = 2131231820;

  public static final int mbridge_cm_progress_icon = 2131231821;

  public static final int mbridge_cm_refresh = 2131231822;

  public static final int mbridge_cm_refresh_nor = 2131231823;

  public static final int mbridge_cm_refresh_selected = 2131231824;

  public static final int mbridge_cm_tail = 2131231825;

  public static final int mbridge_demo_star_nor = 2131231826;

  public static final int mbridge_demo_star_sel = 2131231827;

  public static final int mbridge_download_message_dialog_star_sel = 2131231828;

  public static final int mbridge_download_message_dilaog_star_nor = 2131231829;

  public static final int mbridge_finger_media_control = 2131231830;

  public static final int mbridge_icon_click_circle = 2131231831;

  public static final int mbridge_icon_click_hand = 2131231832;

  public static final int mbridge_icon_play_bg = 2131231833;

  public static final int mbridge_native_advanced_close_icon = 2131231834;

  public static final int mbridge_native_bg_loading_camera = 2131231835;

  public static final int mbridge_nativex_close = 2131231836;

  public static final int mbridge_nativex_cta_land_nor = 2131231837;

  public static final int mbridge_nativex_cta_land_pre = 2131231838;

  public static final int mbridge_nativex_cta_por_nor = 2131231839;

  public static final int mbridge_nativex_cta_por_pre = 2131231840;

  public static final int mbridge_nativex_full_land_close = 2131231841;

  public static final int mbridge_nativex_full_protial_close = 2131231842;

  public static final int mbridge_nativex_fullview_background = 2131231843;

  public static final int mbridge_nativex_pause = 2131231844;

  public static final int mbridge_nativex_play = 2131231845;

  public static final int mbridge_nativex_play_bg = 2131231846;

  public static final int mbridge_nativex_play_progress = 2131231847;

  /**
   * Eight numbered sound ids follow one another, from mbridge_nativex_sound1 at 2131231848 to
   * mbridge_nativex_sound8 at 2131231855. Sound k can be computed as 2131231847 + k only while
   * this order holds.
   */
  public static final int mbridge_nativex_sound1 = 2131231848;

  public static final int mbridge_nativex_sound2 = 2131231849;

  public static final int mbridge_nativex_sound3 = 2131231850;

  public static final int mbridge_nativex_sound4 = 2131231851;

  public static final int mbridge_nativex_sound5 = 2131231852;

  public static final int mbridge_nativex_sound6 = 2131231853;

  public static final int mbridge_nativex_sound7 = 2131231854;

  public static final int mbridge_nativex_sound8 = 2131231855;

  /**
   * Sits right after the eight numbered ids, at 2131231856, and is not part of that numbered
   * sequence.
   */
  public static final int mbridge_nativex_sound_animation = 2131231856;

  public static final int mbridge_nativex_sound_bg = 2131231857;

  public static final int mbridge_nativex_sound_close = 2131231858;

  public static final int mbridge_nativex_sound_open = 2131231859;

  public static final int mbridge_order_layout_list_bg = 2131231860;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231861;

  public static final int mbridge_reward_close = 2131231862;

  public static final int mbridge_reward_close_ec = 2131231863;

  public static final int mbridge_reward_end_card_shape_bg = 2131231864;

  public static final int mbridge_reward_end_close_shape_oval = 2131231865;

  public static final int mbridge_reward_end_land_shape = 2131231866;

  public static final int mbridge_reward_end_pager_logo = 2131231867;

  public static final int mbridge_reward_end_shape_oval = 2131231868;

  /**
   * The flag ids come as a pair, cn then en, at 2131231869 and 2131231870.
   */
  public static final int mbridge_reward_flag_cn = 2131231869;

  public static final int mbridge_reward_flag_en = 2131231870;

  public static final int mbridge_reward_more_offer_default_bg = 2131231871;

  public static final int mbridge_reward_notice = 2131231872;

  public static final int mbridge_reward_popview_close = 2131231873;

  public static final int mbridge_reward_shape_choice = 2131231874;

  public static final int mbridge_reward_shape_choice_rl = 2131231875;

  public static final int mbridge_reward_shape_end_pager = 2131231876;

  public static final int mbridge_reward_shape_mf_selector = 2131231877;

  public static final int mbridge_reward_shape_mof_like_normal = 2131231878;

  public static final int mbridge_reward_shape_mof_like_pressed = 2131231879;

  public static final int mbridge_reward_shape_order = 2131231880;

  public static final int mbridge_reward_shape_order_history = 2131231881;

  public static final int mbridge_reward_shape_progress = 2131231882;

  public static final int mbridge_reward_shape_videoend_buttonbg = 2131231883;

  public static final int mbridge_reward_sound_close = 2131231884;

  public static final int mbridge_reward_sound_open = 2131231885;

  /**
   * The two-title entries run from 2131231886 to 2131231901. Seven stems each appear as _land then
   * _por, followed by _zh and _zh_trad with no orientation split, for sixteen ids in all.
   */
  public static final int mbridge_reward_two_title_arabia_land = 2131231886;

  public static final int mbridge_reward_two_title_arabia_por = 2131231887;

  public static final int mbridge_reward_two_title_en_land = 2131231888;

  public static final int mbridge_reward_two_title_en_por = 2131231889;

  public static final int mbridge_reward_two_title_france_land = 2131231890;

  public static final int mbridge_reward_two_title_france_por = 2131231891;

  public static final int mbridge_reward_two_title_germany_land = 2131231892;

  public static final int mbridge_reward_two_title_germany_por = 2131231893;

  public static final int mbridge_reward_two_title_japan_land = 2131231894;

  public static final int mbridge_reward_two_title_japan_por = 2131231895;

  public static final int mbridge_reward_two_title_korea_land = 2131231896;

  public static final int mbridge_reward_two_title_korea_por = 2131231897;

  public static final int mbridge_reward_two_title_russian_land = 2131231898;

  public static final int mbridge_reward_two_title_russian_por = 2131231899;

  public static final int mbridge_reward_two_title_zh = 2131231900;

  public static final int mbridge_reward_two_title_zh_trad = 2131231901;

  /**
   * Sits between the two-title set and the vast end ids, at 2131231902.
   */
  public static final int mbridge_reward_user = 2131231902;

  /**
   * The vast end close and ok ids are adjacent, 2131231903 and 2131231904.
   */
  public static final int mbridge_reward_vast_end_close = 2131231903;

  public static final int mbridge_reward_vast_end_ok = 2131231904;

  public static final int mbridge_reward_video_icon = 2131231905;

  public static final int mbridge_reward_video_progress_bg = 2131231906;

  public static final int mbridge_reward_video_progressbar_bg = 2131231907;

  public static final int mbridge_reward_video_time_count_num_bg = 2131231908;

  /**
   * The generic shape ids (btn, corners background and line) occupy 2131231909 to 2131231911,
   * ahead of the splash-specific shapes.
   */
  public static final int mbridge_shape_btn = 2131231909;

  public static final int mbridge_shape_corners_bg = 2131231910;

  public static final int mbridge_shape_line = 2131231911;

  /**
   * The numeric suffixes 14 and 10 belong only to the names. The ids themselves are 2131231912,
   * 2131231913 and 2131231914.
   */
  public static final int mbridge_shape_splash_circle_14 = 2131231912;

  public static final int mbridge_shape_splash_corners_14 = 2131231913;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231914;

  public static final int mbridge_slide_hand = 2131231915;

  public static final int mbridge_slide_rightarrow = 2131231916;

  /**
   * The corner ids list en before zh, at 2131231917 then 2131231918. The pop ad pair further down
   * instead lists the unsuffixed name first and _en second.
   */
  public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231917;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231918;

  public static final int mbridge_splash_btn_arrow_right = 2131231919;

  public static final int mbridge_splash_btn_circle = 2131231920;

  public static final int mbridge_splash_btn_finger = 2131231921;

  public static final int mbridge_splash_btn_go = 2131231922;

  public static final int mbridge_splash_btn_light = 2131231923;

  /**
   * Three button background ids, gray, gray_55 and green, occupy 2131231924 to 2131231926, and the
   * 55 is only part of a name.
   */
  public static final int mbridge_splash_button_bg_gray = 2131231924;

  public static final int mbridge_splash_button_bg_gray_55 = 2131231925;

  public static final int mbridge_splash_button_bg_green = 2131231926;

  public static final int mbridge_splash_close_bg = 2131231927;

  public static final int mbridge_splash_m_circle = 2131231928;

  public static final int mbridge_splash_notice = 2131231929;

  public static final int mbridge_splash_pop_ad = 2131231930;

  public static final int mbridge_splash_pop_ad_en = 2131231931;

  public static final int mbridge_splash_popview_close = 2131231932;

  public static final int mbridge_splash_popview_default = 2131231933;

  /**
   * The full, full_while and half star ids close the list. The last holds the highest id,
   * 2131231936, which is the base plus 153.
   */
  public static final int mbridge_video_common_full_star = 2131231934;

  public static final int mbridge_video_common_full_while_star = 2131231935;

  public static final int mbridge_video_common_half_star = 2131231936;
}
