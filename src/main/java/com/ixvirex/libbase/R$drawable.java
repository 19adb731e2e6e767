/*
 * Binds each drawable name to a fixed int resource ID through public static final constants, so
 * the class holds no state, has no methods and needs no call order. Its 154 IDs run without gaps
 * from 0x7f080427 to 0x7f0804c0 while the names ascend by character code, so names that are
 * neighbours in the list are also neighbours in value. As compile-time constants the values are
 * inlined into every class that reads them, so a changed value reaches a reader only after that
 * reader is recompiled.
 */
package com.ixvirex.libbase;

public final class R$drawable {
    /**
     * Under the Android 0xPPTTEEEE layout, 0x7f080427 is package byte 0x7f, type byte 0x08 (shared
     * by every drawable entry here) and entry index 0x0427. The low 16 bits alone tell entries in
     * this class apart.
     */
    public static final int mbridge_arrow_down_white = 0x7f080427;
    public static final int mbridge_arrow_down_white_blackbg = 0x7f080428;
    public static final int mbridge_arrow_up_black = 0x7f080429;
    public static final int mbridge_arrow_up_white = 0x7f08042a;
    public static final int mbridge_banner_close = 0x7f08042b;
    public static final int mbridge_bottom_media_control = 0x7f08042c;
    /**
     * Seven alertview entries run from 0x7f08042d to 0x7f080433. Each base name comes first,
     * followed by its nor and pressed forms, because a name sorts before any longer name it
     * prefixes.
     */
    public static final int mbridge_cm_alertview_bg = 0x7f08042d;
    public static final int mbridge_cm_alertview_cancel_bg = 0x7f08042e;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08042f;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080430;
    public static final int mbridge_cm_alertview_confirm_bg = 0x7f080431;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080432;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080433;
    /**
     * The four backward forms (plain, disabled, nor, selected) occupy 0x7f080434 to 0x7f080437.
     * The matching forward forms sit at 0x7f080445 to 0x7f080448, so each forward ID here is 0x11
     * (17) above its backward counterpart, as in 0x7f080435 + 0x11 = 0x7f080446.
     */
    public static final int mbridge_cm_backward = 0x7f080434;
    public static final int mbridge_cm_backward_disabled = 0x7f080435;
    public static final int mbridge_cm_backward_nor = 0x7f080436;
    public static final int mbridge_cm_backward_selected = 0x7f080437;
    public static final int mbridge_cm_browser = 0x7f080438;
    public static final int mbridge_cm_btn_shake = 0x7f080439;
    public static final int mbridge_cm_circle_50black = 0x7f08043a;
    public static final int mbridge_cm_end_animation = 0x7f08043b;
    /**
     * The exits forms are plain, nor and selected only, with no disabled form. They take three IDs
     * from 0x7f08043c, and refresh has the same three forms at 0x7f08044e to 0x7f080450.
     */
    public static final int mbridge_cm_exits = 0x7f08043c;
    public static final int mbridge_cm_exits_nor = 0x7f08043d;
    public static final int mbridge_cm_exits_selected = 0x7f08043e;
    public static final int mbridge_cm_feedback_btn_bg = 0x7f08043f;
    public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f080440;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f080441;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f080442;
    public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080443;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080444;
    public static final int mbridge_cm_forward = 0x7f080445;
    public static final int mbridge_cm_forward_disabled = 0x7f080446;
    public static final int mbridge_cm_forward_nor = 0x7f080447;
    public static final int mbridge_cm_forward_selected = 0x7f080448;
    public static final int mbridge_cm_head = 0x7f080449;
    public static final int mbridge_cm_highlight = 0x7f08044a;
    public static final int mbridge_cm_progress = 0x7f08044b;
    public static final int mbridge_cm_progress_drawable = 0x7f08044c;
    public static final int mbridge_cm_progress_icon = 0x7f08044d;
    public static final int mbridge_cm_refresh = 0x7f08044e;
    public static final int mbridge_cm_refresh_nor = 0x7f08044f;
    public static final int mbridge_cm_refresh_selected = 0x7f080450;
    public static final int mbridge_cm_tail = 0x7f080451;
    public static final int mbridge_demo_star_nor = 0x7f080452;
    public static final int mbridge_demo_star_sel = 0x7f080453;
    /**
     * The two download_message names differ in their fourth word, so they are separate resources.
     * This one gets 0x7f080454 ahead of 0x7f080455 because 'a' precedes 'l' at the first character
     * where they differ.
     */
    public static final int mbridge_download_message_dialog_star_sel = 0x7f080454;
    public static final int mbridge_download_message_dilaog_star_nor = 0x7f080455;
    public static final int mbridge_finger_media_control = 0x7f080456;
    public static final int mbridge_icon_click_circle = 0x7f080457;
    public static final int mbridge_icon_click_hand = 0x7f080458;
    public static final int mbridge_icon_play_bg = 0x7f080459;
    /**
     * Both native_ entries come before every nativex_ entry because '_' (0x5f) sorts below 'x'
     * (0x78). That places nativex_close right after them at 0x7f08045c.
     */
    public static final int mbridge_native_advanced_close_icon = 0x7f08045a;
    public static final int mbridge_native_bg_loading_camera = 0x7f08045b;
    public static final int mbridge_nativex_close = 0x7f08045c;
    public static final int mbridge_nativex_cta_land_nor = 0x7f08045d;
    public static final int mbridge_nativex_cta_land_pre = 0x7f08045e;
    public static final int mbridge_nativex_cta_por_nor = 0x7f08045f;
    public static final int mbridge_nativex_cta_por_pre = 0x7f080460;
    /**
     * land and protial are both part of the names as written. They give two distinct close
     * drawables at 0x7f080461 and 0x7f080462, followed by fullview_background, since '_' sorts
     * before 'v'.
     */
    public static final int mbridge_nativex_full_land_close = 0x7f080461;
    public static final int mbridge_nativex_full_protial_close = 0x7f080462;
    public static final int mbridge_nativex_fullview_background = 0x7f080463;
    public static final int mbridge_nativex_pause = 0x7f080464;
    public static final int mbridge_nativex_play = 0x7f080465;
    public static final int mbridge_nativex_play_bg = 0x7f080466;
    public static final int mbridge_nativex_play_progress = 0x7f080467;
    /**
     * The eight numbered sound entries are consecutive, so soundN equals 0x7f080467 + N for N from
     * 1 to 8. For example, sound5 is 0x7f08046c. sound_animation follows at 0x7f080470 because '8'
     * (0x38) sorts before '_'.
     */
    public static final int mbridge_nativex_sound1 = 0x7f080468;
    public static final int mbridge_nativex_sound2 = 0x7f080469;
    public static final int mbridge_nativex_sound3 = 0x7f08046a;
    public static final int mbridge_nativex_sound4 = 0x7f08046b;
    public static final int mbridge_nativex_sound5 = 0x7f08046c;
    public static final int mbridge_nativex_sound6 = 0x7f08046d;
    public static final int mbridge_nativex_sound7 = 0x7f08046e;
    public static final int mbridge_nativex_sound8 = 0x7f08046f;
    public static final int mbridge_nativex_sound_animation = 0x7f080470;
    public static final int mbridge_nativex_sound_bg = 0x7f080471;
    /**
     * These close and open entries are separate from reward_sound_close and reward_sound_open at
     * 0x7f08048c and 0x7f08048d. The two pairs differ only in prefix.
     */
    public static final int mbridge_nativex_sound_close = 0x7f080472;
    public static final int mbridge_nativex_sound_open = 0x7f080473;
    public static final int mbridge_order_layout_list_bg = 0x7f080474;
    /**
     * The reward_ entries form one block from 0x7f080475 through 0x7f0804a4, with
     * reward_video_time_count_num_bg last.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080475;
    public static final int mbridge_reward_close = 0x7f080476;
    public static final int mbridge_reward_close_ec = 0x7f080477;
    public static final int mbridge_reward_end_card_shape_bg = 0x7f080478;
    public static final int mbridge_reward_end_close_shape_oval = 0x7f080479;
    public static final int mbridge_reward_end_land_shape = 0x7f08047a;
    public static final int mbridge_reward_end_pager_logo = 0x7f08047b;
    public static final int mbridge_reward_end_shape_oval = 0x7f08047c;
    /**
     * The cn and en flags take adjacent IDs 0x7f08047d and 0x7f08047e. 'c' sorts before 'e', so
     * the cn flag comes first.
     */
    public static final int mbridge_reward_flag_cn = 0x7f08047d;
    public static final int mbridge_reward_flag_en = 0x7f08047e;
    public static final int mbridge_reward_more_offer_default_bg = 0x7f08047f;
    public static final int mbridge_reward_notice = 0x7f080480;
    public static final int mbridge_reward_popview_close = 0x7f080481;
    public static final int mbridge_reward_shape_choice = 0x7f080482;
    public static final int mbridge_reward_shape_choice_rl = 0x7f080483;
    public static final int mbridge_reward_shape_end_pager = 0x7f080484;
    public static final int mbridge_reward_shape_mf_selector = 0x7f080485;
    public static final int mbridge_reward_shape_mof_like_normal = 0x7f080486;
    public static final int mbridge_reward_shape_mof_like_pressed = 0x7f080487;
    public static final int mbridge_reward_shape_order = 0x7f080488;
    public static final int mbridge_reward_shape_order_history = 0x7f080489;
    public static final int mbridge_reward_shape_progress = 0x7f08048a;
    public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f08048b;
    public static final int mbridge_reward_sound_close = 0x7f08048c;
    public static final int mbridge_reward_sound_open = 0x7f08048d;
    /**
     * Seven two_title names each come as a land and por pair, from 0x7f08048e to 0x7f08049b (14
     * IDs). zh and zh_trad have no orientation suffix and follow at 0x7f08049c and 0x7f08049d.
     */
    public static final int mbridge_reward_two_title_arabia_land = 0x7f08048e;
    public static final int mbridge_reward_two_title_arabia_por = 0x7f08048f;
    public static final int mbridge_reward_two_title_en_land = 0x7f080490;
    public static final int mbridge_reward_two_title_en_por = 0x7f080491;
    public static final int mbridge_reward_two_title_france_land = 0x7f080492;
    public static final int mbridge_reward_two_title_france_por = 0x7f080493;
    public static final int mbridge_reward_two_title_germany_land = 0x7f080494;
    public static final int mbridge_reward_two_title_germany_por = 0x7f080495;
    public static final int mbridge_reward_two_title_japan_land = 0x7f080496;
    public static final int mbridge_reward_two_title_japan_por = 0x7f080497;
    public static final int mbridge_reward_two_title_korea_land = 0x7f080498;
    public static final int mbridge_reward_two_title_korea_por = 0x7f080499;
    public static final int mbridge_reward_two_title_russian_land = 0x7f08049a;
    public static final int mbridge_reward_two_title_russian_por = 0x7f08049b;
    public static final int mbridge_reward_two_title_zh = 0x7f08049c;
    public static final int mbridge_reward_two_title_zh_trad = 0x7f08049d;
    public static final int mbridge_reward_user = 0x7f08049e;
    public static final int mbridge_reward_vast_end_close = 0x7f08049f;
    public static final int mbridge_reward_vast_end_ok = 0x7f0804a0;
    public static final int mbridge_reward_video_icon = 0x7f0804a1;
    public static final int mbridge_reward_video_progress_bg = 0x7f0804a2;
    public static final int mbridge_reward_video_progressbar_bg = 0x7f0804a3;
    public static final int mbridge_reward_video_time_count_num_bg = 0x7f0804a4;
    /**
     * The six shape_ entries run from 0x7f0804a5 to 0x7f0804aa. The digits in names such as
     * splash_circle_14 are plain name characters and take no part in computing the ID.
     */
    public static final int mbridge_shape_btn = 0x7f0804a5;
    public static final int mbridge_shape_corners_bg = 0x7f0804a6;
    public static final int mbridge_shape_line = 0x7f0804a7;
    public static final int mbridge_shape_splash_circle_14 = 0x7f0804a8;
    public static final int mbridge_shape_splash_corners_14 = 0x7f0804a9;
    public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0804aa;
    public static final int mbridge_slide_hand = 0x7f0804ab;
    public static final int mbridge_slide_rightarrow = 0x7f0804ac;
    /**
     * The en and zh corner drawables are adjacent, 0x7f0804ad and 0x7f0804ae. They start the
     * splash_ block, which ends at popview_default, 0x7f0804bd.
     */
    public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f0804ad;
    public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f0804ae;
    public static final int mbridge_splash_btn_arrow_right = 0x7f0804af;
    public static final int mbridge_splash_btn_circle = 0x7f0804b0;
    public static final int mbridge_splash_btn_finger = 0x7f0804b1;
    public static final int mbridge_splash_btn_go = 0x7f0804b2;
    public static final int mbridge_splash_btn_light = 0x7f0804b3;
    public static final int mbridge_splash_button_bg_gray = 0x7f0804b4;
    public static final int mbridge_splash_button_bg_gray_55 = 0x7f0804b5;
    public static final int mbridge_splash_button_bg_green = 0x7f0804b6;
    public static final int mbridge_splash_close_bg = 0x7f0804b7;
    public static final int mbridge_splash_m_circle = 0x7f0804b8;
    public static final int mbridge_splash_notice = 0x7f0804b9;
    /**
     * pop_ad sorts before pop_ad_en because it is a prefix of it. popview_close comes after both
     * because '_' sorts before 'v'.
     */
    public static final int mbridge_splash_pop_ad = 0x7f0804ba;
    public static final int mbridge_splash_pop_ad_en = 0x7f0804bb;
    public static final int mbridge_splash_popview_close = 0x7f0804bc;
    public static final int mbridge_splash_popview_default = 0x7f0804bd;
    /**
     * The three video_common star entries close the class. half_star, at 0x7f0804c0, is its
     * highest value.
     */
    public static final int mbridge_video_common_full_star = 0x7f0804be;
    public static final int mbridge_video_common_full_while_star = 0x7f0804bf;
    public static final int mbridge_video_common_half_star = 0x7f0804c0;
}
