package com.obtezo.security.service.pushsystem;

public final class R {

    public static final class anim {
        public static final int mbridge_reward_activity_open = 0x7f010033;
        public static final int mbridge_reward_activity_stay = 0x7f010034;
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
        public static final int mbridge_click = 0x7f040352;
        public static final int mbridge_data = 0x7f040353;
        public static final int mbridge_effect = 0x7f040354;
        public static final int mbridge_effect_strategy = 0x7f040355;
        public static final int mbridge_report = 0x7f040356;
        public static final int mbridge_strategy = 0x7f040357;
    }

    public static final class bool {
    }

    public static final class color {
        public static final int mbridge_black = 0x7f060361;
        public static final int mbridge_black_66 = 0x7f060362;
        public static final int mbridge_black_alpha_50 = 0x7f060363;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060364;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060365;
        public static final int mbridge_color_999999 = 0x7f060366;
        public static final int mbridge_color_cc000000 = 0x7f060367;
        public static final int mbridge_color_cc0000001 = 0x7f060368;
        public static final int mbridge_common_white = 0x7f060369;
        public static final int mbridge_cpb_blue = 0x7f06036a;
        public static final int mbridge_cpb_blue_dark = 0x7f06036b;
        public static final int mbridge_cpb_green = 0x7f06036c;
        public static final int mbridge_cpb_green_dark = 0x7f06036d;
        public static final int mbridge_cpb_grey = 0x7f06036e;
        public static final int mbridge_cpb_red = 0x7f06036f;
        public static final int mbridge_cpb_red_dark = 0x7f060370;
        public static final int mbridge_cpb_white = 0x7f060371;
        public static final int mbridge_dd_grey = 0x7f060372;
        public static final int mbridge_ee_grey = 0x7f060373;
        public static final int mbridge_more_offer_list_bg = 0x7f060374;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f060375;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f060376;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060377;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060378;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060379;
        public static final int mbridge_nativex_sound_bg = 0x7f06037a;
        public static final int mbridge_purple_200 = 0x7f06037b;
        public static final int mbridge_purple_500 = 0x7f06037c;
        public static final int mbridge_purple_700 = 0x7f06037d;
        public static final int mbridge_reward_black = 0x7f06037e;
        public static final int mbridge_reward_cta_bg = 0x7f06037f;
        public static final int mbridge_reward_desc_textcolor = 0x7f060380;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f060381;
        public static final int mbridge_reward_endcard_land_bg = 0x7f060382;
        public static final int mbridge_reward_endcard_line_bg = 0x7f060383;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f060384;
        public static final int mbridge_reward_kiloo_background = 0x7f060385;
        public static final int mbridge_reward_layer_text_bg = 0x7f060386;
        public static final int mbridge_reward_minicard_bg = 0x7f060387;
        public static final int mbridge_reward_six_black_transparent = 0x7f060388;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f060389;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f06038a;
        public static final int mbridge_reward_title_textcolor = 0x7f06038b;
        public static final int mbridge_reward_white = 0x7f06038c;
        public static final int mbridge_splash_count_time_skip_text_color = 0x7f06038d;
        public static final int mbridge_teal_200 = 0x7f06038e;
        public static final int mbridge_teal_700 = 0x7f06038f;
        public static final int mbridge_video_common_alertview_bg = 0x7f060390;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060391;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060392;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060393;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060394;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060395;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060396;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060397;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060398;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060399;
        public static final int mbridge_white = 0x7f06039a;
    }

    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f07037a;
        public static final int mbridge_video_common_alertview_button_height = 0x7f07037b;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f07037c;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f07037d;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f07037e;
        public static final int mbridge_video_common_alertview_button_width = 0x7f07037f;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f070380;
        public static final int mbridge_video_common_alertview_content_size = 0x7f070381;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070382;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070383;
        public static final int mbridge_video_common_alertview_title_size = 0x7f070384;
    }

    public static final class drawable {
        public static final int mbridge_arrow_down_white = 0x7f080427;
        public static final int mbridge_arrow_down_white_blackbg = 0x7f080428;
        public static final int mbridge_arrow_up_black = 0x7f080429;
        public static final int mbridge_arrow_up_white = 0x7f08042a;
        public static final int mbridge_banner_close = 0x7f08042b;
        public static final int mbridge_bottom_media_control = 0x7f08042c;
        public static final int mbridge_cm_alertview_bg = 0x7f08042d;
        public static final int mbridge_cm_alertview_cancel_bg = 0x7f08042e;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08042f;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080430;
        public static final int mbridge_cm_alertview_confirm_bg = 0x7f080431;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080432;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080433;
        public static final int mbridge_cm_backward = 0x7f080434;
        public static final int mbridge_cm_backward_disabled = 0x7f080435;
        public static final int mbridge_cm_backward_nor = 0x7f080436;
        public static final int mbridge_cm_backward_selected = 0x7f080437;
        public static final int mbridge_cm_browser = 0x7f080438;
        public static final int mbridge_cm_btn_shake = 0x7f080439;
        public static final int mbridge_cm_circle_50black = 0x7f08043a;
        public static final int mbridge_cm_end_animation = 0x7f08043b;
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
        public static final int mbridge_download_message_dialog_star_sel = 0x7f080454;
        public static final int mbridge_download_message_dilaog_star_nor = 0x7f080455;
        public static final int mbridge_finger_media_control = 0x7f080456;
        public static final int mbridge_icon_click_circle = 0x7f080457;
        public static final int mbridge_icon_click_hand = 0x7f080458;
        public static final int mbridge_icon_play_bg = 0x7f080459;
        public static final int mbridge_native_advanced_close_icon = 0x7f08045a;
        public static final int mbridge_native_bg_loading_camera = 0x7f08045b;
        public static final int mbridge_nativex_close = 0x7f08045c;
        public static final int mbridge_nativex_cta_land_nor = 0x7f08045d;
        public static final int mbridge_nativex_cta_land_pre = 0x7f08045e;
        public static final int mbridge_nativex_cta_por_nor = 0x7f08045f;
        public static final int mbridge_nativex_cta_por_pre = 0x7f080460;
        public static final int mbridge_nativex_full_land_close = 0x7f080461;
        public static final int mbridge_nativex_full_protial_close = 0x7f080462;
        public static final int mbridge_nativex_fullview_background = 0x7f080463;
        public static final int mbridge_nativex_pause = 0x7f080464;
        public static final int mbridge_nativex_play = 0x7f080465;
        public static final int mbridge_nativex_play_bg = 0x7f080466;
        public static final int mbridge_nativex_play_progress = 0x7f080467;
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
        public static final int mbridge_nativex_sound_close = 0x7f080472;
        public static final int mbridge_nativex_sound_open = 0x7f080473;
        public static final int mbridge_order_layout_list_bg = 0x7f080474;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080475;
        public static final int mbridge_reward_close = 0x7f080476;
        public static final int mbridge_reward_close_ec = 0x7f080477;
        public static final int mbridge_reward_end_card_shape_bg = 0x7f080478;
        public static final int mbridge_reward_end_close_shape_oval = 0x7f080479;
        public static final int mbridge_reward_end_land_shape = 0x7f08047a;
        public static final int mbridge_reward_end_pager_logo = 0x7f08047b;
        public static final int mbridge_reward_end_shape_oval = 0x7f08047c;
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
        public static final int mbridge_shape_btn = 0x7f0804a5;
        public static final int mbridge_shape_corners_bg = 0x7f0804a6;
        public static final int mbridge_shape_line = 0x7f0804a7;
        public static final int mbridge_shape_splash_circle_14 = 0x7f0804a8;
        public static final int mbridge_shape_splash_corners_14 = 0x7f0804a9;
        public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f0804aa;
        public static final int mbridge_slide_hand = 0x7f0804ab;
        public static final int mbridge_slide_rightarrow = 0x7f0804ac;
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
        public static final int mbridge_splash_pop_ad = 0x7f0804ba;
        public static final int mbridge_splash_pop_ad_en = 0x7f0804bb;
        public static final int mbridge_splash_popview_close = 0x7f0804bc;
        public static final int mbridge_splash_popview_default = 0x7f0804bd;
        public static final int mbridge_video_common_full_star = 0x7f0804be;
        public static final int mbridge_video_common_full_while_star = 0x7f0804bf;
        public static final int mbridge_video_common_half_star = 0x7f0804c0;
    }

    public static final class font {
    }

    public static final class id {
        public static final int mbridge_animation_click_view = 0x7f0a069e;
        public static final int mbridge_bottom_finger_bg = 0x7f0a069f;
        public static final int mbridge_bottom_icon_iv = 0x7f0a06a0;
        public static final int mbridge_bottom_item_rl = 0x7f0a06a1;
        public static final int mbridge_bottom_iv = 0x7f0a06a2;
        public static final int mbridge_bottom_play_bg = 0x7f0a06a3;
        public static final int mbridge_bottom_ration = 0x7f0a06a4;
        public static final int mbridge_bottom_title_tv = 0x7f0a06a5;
        public static final int mbridge_bt_container = 0x7f0a06a6;
        public static final int mbridge_bt_container_root = 0x7f0a06a7;
        public static final int mbridge_center_view = 0x7f0a06a8;
        public static final int mbridge_choice_frl = 0x7f0a06a9;
        public static final int mbridge_choice_one_countdown_tv = 0x7f0a06aa;
        public static final int mbridge_cta_layout = 0x7f0a06ab;
        public static final int mbridge_ec_layout_center = 0x7f0a06ac;
        public static final int mbridge_ec_layout_top = 0x7f0a06ad;
        public static final int mbridge_full_animation_content = 0x7f0a06ae;
        public static final int mbridge_full_animation_player = 0x7f0a06af;
        public static final int mbridge_full_iv_close = 0x7f0a06b0;
        public static final int mbridge_full_pb_loading = 0x7f0a06b1;
        public static final int mbridge_full_player_parent = 0x7f0a06b2;
        public static final int mbridge_full_rl_close = 0x7f0a06b3;
        public static final int mbridge_full_rl_playcontainer = 0x7f0a06b4;
        public static final int mbridge_full_tv_display_content = 0x7f0a06b5;
        public static final int mbridge_full_tv_display_description = 0x7f0a06b6;
        public static final int mbridge_full_tv_display_icon = 0x7f0a06b7;
        public static final int mbridge_full_tv_display_title = 0x7f0a06b8;
        public static final int mbridge_full_tv_feeds_star = 0x7f0a06b9;
        public static final int mbridge_full_tv_install = 0x7f0a06ba;
        public static final int mbridge_interstitial_pb = 0x7f0a06bb;
        public static final int mbridge_iv_adbanner = 0x7f0a06bc;
        public static final int mbridge_iv_adbanner_bg = 0x7f0a06bd;
        public static final int mbridge_iv_appicon = 0x7f0a06be;
        public static final int mbridge_iv_close = 0x7f0a06bf;
        public static final int mbridge_iv_flag = 0x7f0a06c0;
        public static final int mbridge_iv_icon = 0x7f0a06c1;
        public static final int mbridge_iv_iconbg = 0x7f0a06c2;
        public static final int mbridge_iv_link = 0x7f0a06c3;
        public static final int mbridge_iv_logo = 0x7f0a06c4;
        public static final int mbridge_iv_pause = 0x7f0a06c5;
        public static final int mbridge_iv_play = 0x7f0a06c6;
        public static final int mbridge_iv_playend_pic = 0x7f0a06c7;
        public static final int mbridge_iv_sound = 0x7f0a06c8;
        public static final int mbridge_iv_sound_animation = 0x7f0a06c9;
        public static final int mbridge_iv_vastclose = 0x7f0a06ca;
        public static final int mbridge_iv_vastok = 0x7f0a06cb;
        public static final int mbridge_layout_bottomLayout = 0x7f0a06cc;
        public static final int mbridge_ll_loading = 0x7f0a06cd;
        public static final int mbridge_ll_playerview_container = 0x7f0a06ce;
        public static final int mbridge_lv_desc_tv = 0x7f0a06cf;
        public static final int mbridge_lv_icon_iv = 0x7f0a06d0;
        public static final int mbridge_lv_item_rl = 0x7f0a06d1;
        public static final int mbridge_lv_iv = 0x7f0a06d2;
        public static final int mbridge_lv_iv_bg = 0x7f0a06d3;
        public static final int mbridge_lv_iv_burl = 0x7f0a06d4;
        public static final int mbridge_lv_iv_cover = 0x7f0a06d5;
        public static final int mbridge_lv_sv_starlevel = 0x7f0a06d6;
        public static final int mbridge_lv_title_tv = 0x7f0a06d7;
        public static final int mbridge_lv_tv_install = 0x7f0a06d8;
        public static final int mbridge_more_offer_ll_item = 0x7f0a06d9;
        public static final int mbridge_moreoffer_hls = 0x7f0a06da;
        public static final int mbridge_my_big_img = 0x7f0a06db;
        public static final int mbridge_native_ec_controller = 0x7f0a06dc;
        public static final int mbridge_native_ec_layer_layout = 0x7f0a06dd;
        public static final int mbridge_native_ec_layout = 0x7f0a06de;
        public static final int mbridge_native_endcard_feed_btn = 0x7f0a06df;
        public static final int mbridge_native_order_camp_controller = 0x7f0a06e0;
        public static final int mbridge_native_order_camp_feed_btn = 0x7f0a06e1;
        public static final int mbridge_native_pb = 0x7f0a06e2;
        public static final int mbridge_native_rl_root = 0x7f0a06e3;
        public static final int mbridge_nativex_webview_layout = 0x7f0a06e4;
        public static final int mbridge_nativex_webview_layout_webview = 0x7f0a06e5;
        public static final int mbridge_order_view_h_lv = 0x7f0a06e6;
        public static final int mbridge_order_view_iv_close = 0x7f0a06e7;
        public static final int mbridge_order_view_lv = 0x7f0a06e8;
        public static final int mbridge_order_viewed_tv = 0x7f0a06e9;
        public static final int mbridge_playercommon_ll_loading = 0x7f0a06ea;
        public static final int mbridge_playercommon_ll_sur_container = 0x7f0a06eb;
        public static final int mbridge_playercommon_rl_root = 0x7f0a06ec;
        public static final int mbridge_progress = 0x7f0a06ed;
        public static final int mbridge_progressBar = 0x7f0a06ee;
        public static final int mbridge_progressBar1 = 0x7f0a06ef;
        public static final int mbridge_reward_bottom_layout = 0x7f0a06f0;
        public static final int mbridge_reward_bottom_widget = 0x7f0a06f1;
        public static final int mbridge_reward_choice_one_like_iv = 0x7f0a06f2;
        public static final int mbridge_reward_click_tv = 0x7f0a06f3;
        public static final int mbridge_reward_cta_layout = 0x7f0a06f4;
        public static final int mbridge_reward_desc_tv = 0x7f0a06f5;
        public static final int mbridge_reward_end_card_item_iv = 0x7f0a06f6;
        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a06f7;
        public static final int mbridge_reward_end_card_like_tv = 0x7f0a06f8;
        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a06f9;
        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a06fa;
        public static final int mbridge_reward_header_layout = 0x7f0a06fb;
        public static final int mbridge_reward_icon_riv = 0x7f0a06fc;
        public static final int mbridge_reward_logo_iv = 0x7f0a06fd;
        public static final int mbridge_reward_popview = 0x7f0a06fe;
        public static final int mbridge_reward_root_container = 0x7f0a06ff;
        public static final int mbridge_reward_scale_webview_layout = 0x7f0a0700;
        public static final int mbridge_reward_segment_progressbar = 0x7f0a0701;
        public static final int mbridge_reward_stars_mllv = 0x7f0a0702;
        public static final int mbridge_reward_title_tv = 0x7f0a0703;
        public static final int mbridge_rl_content = 0x7f0a0704;
        public static final int mbridge_rl_mediaview_root = 0x7f0a0705;
        public static final int mbridge_rl_playing_close = 0x7f0a0706;
        public static final int mbridge_sound_switch = 0x7f0a0707;
        public static final int mbridge_splash_feedback = 0x7f0a0708;
        public static final int mbridge_splash_iv_foregroundimage = 0x7f0a0709;
        public static final int mbridge_splash_iv_icon = 0x7f0a070a;
        public static final int mbridge_splash_iv_image = 0x7f0a070b;
        public static final int mbridge_splash_iv_image_bg = 0x7f0a070c;
        public static final int mbridge_splash_iv_link = 0x7f0a070d;
        public static final int mbridge_splash_landscape_foreground = 0x7f0a070e;
        public static final int mbridge_splash_layout_appinfo = 0x7f0a070f;
        public static final int mbridge_splash_layout_foreground = 0x7f0a0710;
        public static final int mbridge_splash_topcontroller = 0x7f0a0711;
        public static final int mbridge_splash_tv_adcircle = 0x7f0a0712;
        public static final int mbridge_splash_tv_adrect = 0x7f0a0713;
        public static final int mbridge_splash_tv_app_desc = 0x7f0a0714;
        public static final int mbridge_splash_tv_appinfo = 0x7f0a0715;
        public static final int mbridge_splash_tv_click = 0x7f0a0716;
        public static final int mbridge_splash_tv_permission = 0x7f0a0717;
        public static final int mbridge_splash_tv_privacy = 0x7f0a0718;
        public static final int mbridge_splash_tv_skip = 0x7f0a0719;
        public static final int mbridge_splash_tv_title = 0x7f0a071a;
        public static final int mbridge_sv_starlevel = 0x7f0a071b;
        public static final int mbridge_tag_icon = 0x7f0a071c;
        public static final int mbridge_tag_title = 0x7f0a071d;
        public static final int mbridge_temp_container = 0x7f0a071e;
        public static final int mbridge_textView = 0x7f0a071f;
        public static final int mbridge_text_layout = 0x7f0a0720;
        public static final int mbridge_textureview = 0x7f0a0721;
        public static final int mbridge_title_layout = 0x7f0a0722;
        public static final int mbridge_top_control = 0x7f0a0723;
        public static final int mbridge_top_finger_bg = 0x7f0a0724;
        public static final int mbridge_top_icon_iv = 0x7f0a0725;
        public static final int mbridge_top_item_rl = 0x7f0a0726;
        public static final int mbridge_top_iv = 0x7f0a0727;
        public static final int mbridge_top_play_bg = 0x7f0a0728;
        public static final int mbridge_top_ration = 0x7f0a0729;
        public static final int mbridge_top_title_tv = 0x7f0a072a;
        public static final int mbridge_tv_appdesc = 0x7f0a072b;
        public static final int mbridge_tv_apptitle = 0x7f0a072c;
        public static final int mbridge_tv_count = 0x7f0a072d;
        public static final int mbridge_tv_cta = 0x7f0a072e;
        public static final int mbridge_tv_desc = 0x7f0a072f;
        public static final int mbridge_tv_flag = 0x7f0a0730;
        public static final int mbridge_tv_install = 0x7f0a0731;
        public static final int mbridge_tv_number = 0x7f0a0732;
        public static final int mbridge_tv_number_layout = 0x7f0a0733;
        public static final int mbridge_tv_reward_status = 0x7f0a0734;
        public static final int mbridge_tv_title = 0x7f0a0735;
        public static final int mbridge_tv_vasttag = 0x7f0a0736;
        public static final int mbridge_tv_vasttitle = 0x7f0a0737;
        public static final int mbridge_vec_btn = 0x7f0a0738;
        public static final int mbridge_vec_iv_close = 0x7f0a0739;
        public static final int mbridge_vec_iv_icon = 0x7f0a073a;
        public static final int mbridge_vec_tv_desc = 0x7f0a073b;
        public static final int mbridge_vec_tv_title = 0x7f0a073c;
        public static final int mbridge_vfpv = 0x7f0a073d;
        public static final int mbridge_vfpv_fl = 0x7f0a073e;
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a073f;
        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0740;
        public static final int mbridge_video_common_alertview_contentview = 0x7f0a0741;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0742;
        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0743;
        public static final int mbridge_video_common_alertview_titleview = 0x7f0a0744;
        public static final int mbridge_video_progress_bar = 0x7f0a0745;
        public static final int mbridge_video_templete_container = 0x7f0a0746;
        public static final int mbridge_video_templete_progressbar = 0x7f0a0747;
        public static final int mbridge_video_templete_videoview = 0x7f0a0748;
        public static final int mbridge_video_templete_webview_parent = 0x7f0a0749;
        public static final int mbridge_videoview_bg = 0x7f0a074a;
        public static final int mbridge_view_cover = 0x7f0a074b;
        public static final int mbridge_viewgroup_ctaroot = 0x7f0a074c;
        public static final int mbridge_windwv_close = 0x7f0a074d;
        public static final int mbridge_windwv_content_rl = 0x7f0a074e;
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
        public static final int mbridge_bt_container = 0x7f0d01f5;
        public static final int mbridge_cm_alertview = 0x7f0d01f6;
        public static final int mbridge_cm_feedback_notice_layout = 0x7f0d01f7;
        public static final int mbridge_cm_feedbackview = 0x7f0d01f8;
        public static final int mbridge_cm_loading_layout = 0x7f0d01f9;
        public static final int mbridge_more_offer_activity = 0x7f0d01fa;
        public static final int mbridge_nativex_fullbasescreen = 0x7f0d01fb;
        public static final int mbridge_nativex_fullscreen_top = 0x7f0d01fc;
        public static final int mbridge_nativex_mbmediaview = 0x7f0d01fd;
        public static final int mbridge_nativex_playerview = 0x7f0d01fe;
        public static final int mbridge_order_layout_item = 0x7f0d01ff;
        public static final int mbridge_order_layout_list_landscape = 0x7f0d0200;
        public static final int mbridge_order_layout_list_portrait = 0x7f0d0201;
        public static final int mbridge_playercommon_player_view = 0x7f0d0202;
        public static final int mbridge_reward_activity_video_templete = 0x7f0d0203;
        public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0204;
        public static final int mbridge_reward_clickable_cta = 0x7f0d0205;
        public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d0206;
        public static final int mbridge_reward_end_card_layout_landscape_1302 = 0x7f0d0207;
        public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0208;
        public static final int mbridge_reward_end_card_layout_portrait_1302 = 0x7f0d0209;
        public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d020a;
        public static final int mbridge_reward_endcard_h5 = 0x7f0d020b;
        public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d020c;
        public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d020d;
        public static final int mbridge_reward_endcard_native_hor = 0x7f0d020e;
        public static final int mbridge_reward_endcard_native_land = 0x7f0d020f;
        public static final int mbridge_reward_endcard_vast = 0x7f0d0210;
        public static final int mbridge_reward_layer_floor = 0x7f0d0211;
        public static final int mbridge_reward_layer_floor_302 = 0x7f0d0212;
        public static final int mbridge_reward_layer_floor_5002010 = 0x7f0d0213;
        public static final int mbridge_reward_layer_floor_802 = 0x7f0d0214;
        public static final int mbridge_reward_layer_floor_902 = 0x7f0d0215;
        public static final int mbridge_reward_layer_floor_904 = 0x7f0d0216;
        public static final int mbridge_reward_layer_floor_bottom = 0x7f0d0217;
        public static final int mbridge_reward_layer_floor_half_portrait = 0x7f0d0218;
        public static final int mbridge_reward_more_offer_view = 0x7f0d0219;
        public static final int mbridge_reward_videoend_cover = 0x7f0d021a;
        public static final int mbridge_reward_videoview_item = 0x7f0d021b;
        public static final int mbridge_reward_view_tag_item = 0x7f0d021c;
        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d021d;
        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d021e;
        public static final int mbridge_splash_landscape = 0x7f0d021f;
        public static final int mbridge_splash_portrait = 0x7f0d0220;
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 0x7f1303a8;
        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1303a9;
        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1303aa;
        public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f1303ab;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f1303ac;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f1303ad;
        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1303ae;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f1303af;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f1303b0;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f1303b1;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f1303b2;
        public static final int mbridge_cm_feedback_dialog_title = 0x7f1303b3;
        public static final int mbridge_reward_appdesc = 0x7f1303b4;
        public static final int mbridge_reward_apptitle = 0x7f1303b5;
        public static final int mbridge_reward_clickable_cta_btntext = 0x7f1303b6;
        public static final int mbridge_reward_endcard_ad = 0x7f1303b7;
        public static final int mbridge_reward_endcard_vast_notice = 0x7f1303b8;
        public static final int mbridge_reward_heat_count_unit = 0x7f1303b9;
        public static final int mbridge_reward_install = 0x7f1303ba;
        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1303bb;
        public static final int mbridge_reward_video_view_reward_time_left = 0x7f1303bc;
        public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f1303bd;
        public static final int mbridge_reward_viewed_text_str = 0x7f1303be;
        public static final int mbridge_splash_count_time_can_skip = 0x7f1303bf;
        public static final int mbridge_splash_count_time_can_skip_not = 0x7f1303c0;
        public static final int mbridge_splash_count_time_can_skip_s = 0x7f1303c1;
    }

    public static final class style {
        public static final int mbridge_common_activity_style = 0x7f1404fa;
        public static final int mbridge_reward_theme = 0x7f1404fb;
        public static final int mbridge_transparent_common_activity_style = 0x7f1404fc;
        public static final int mbridge_transparent_theme = 0x7f1404fd;
    }

    public static final class styleable {
    }

    public static final class xml {
    }
}
