/*
 * Binds each view ID name to a fixed int constant, so the class holds no state, has no methods and
 * needs no call order. Its 177 values run without gaps from 0x7f0a069e to 0x7f0a074e, and the
 * names ascend by character code. Case counts in that order, so capital letters sort before '_'
 * and lowercase letters. Related names such as the bottom_ and top_ groups therefore sit in
 * blocks. The constants are compile-time values inlined into readers, so changing one takes effect
 * only in readers compiled afterwards.
 */
package com.ixvirex.libbase;

public final class R$id {
    /**
     * Under the Android 0xPPTTEEEE layout, 0x7f0a069e is package byte 0x7f, type byte 0x0a, which
     * all entries here share, and entry index 0x069e. No value in this class can equal a value in
     * a class with a different type byte.
     */
    public static final int mbridge_animation_click_view = 0x7f0a069e;
    /**
     * The seven bottom_ entries from 0x7f0a069f to 0x7f0a06a5 have the same suffixes as the seven
     * top_ entries from 0x7f0a0724 to 0x7f0a072a. Each top_ value is the matching bottom_ value
     * plus 0x85 (133), as in bottom_iv 0x7f0a06a2 and top_iv 0x7f0a0727.
     */
    public static final int mbridge_bottom_finger_bg = 0x7f0a069f;
    public static final int mbridge_bottom_icon_iv = 0x7f0a06a0;
    public static final int mbridge_bottom_item_rl = 0x7f0a06a1;
    public static final int mbridge_bottom_iv = 0x7f0a06a2;
    public static final int mbridge_bottom_play_bg = 0x7f0a06a3;
    public static final int mbridge_bottom_ration = 0x7f0a06a4;
    public static final int mbridge_bottom_title_tv = 0x7f0a06a5;
    /**
     * R$layout declares the same name as 0x7f0d01f5. Its type byte is 0x0d rather than 0x0a, so
     * the two constants never coincide, and the enclosing class decides which one code gets.
     */
    public static final int mbridge_bt_container = 0x7f0a06a6;
    public static final int mbridge_bt_container_root = 0x7f0a06a7;
    public static final int mbridge_center_view = 0x7f0a06a8;
    public static final int mbridge_choice_frl = 0x7f0a06a9;
    public static final int mbridge_choice_one_countdown_tv = 0x7f0a06aa;
    public static final int mbridge_cta_layout = 0x7f0a06ab;
    public static final int mbridge_ec_layout_center = 0x7f0a06ac;
    public static final int mbridge_ec_layout_top = 0x7f0a06ad;
    /**
     * The full_ entries form a block of 13 IDs, from 0x7f0a06ae to 0x7f0a06ba.
     */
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
    /**
     * The iv_ entries run from 0x7f0a06bc to 0x7f0a06cb, sixteen IDs. iv_play precedes
     * iv_playend_pic because a name sorts ahead of longer names that begin with it.
     */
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
    /**
     * Java names are case-sensitive, so the capital L in bottomLayout must be kept exactly when
     * this constant is referenced.
     */
    public static final int mbridge_layout_bottomLayout = 0x7f0a06cc;
    public static final int mbridge_ll_loading = 0x7f0a06cd;
    public static final int mbridge_ll_playerview_container = 0x7f0a06ce;
    /**
     * The ten lv_ entries occupy 0x7f0a06cf to 0x7f0a06d8. lv_iv sorts before lv_iv_bg, lv_iv_burl
     * and lv_iv_cover because it is their common prefix.
     */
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
    /**
     * more_offer sorts before moreoffer because '_' (0x5f) is below 'o' (0x6f), which gives the
     * underscore name 0x7f0a06d9.
     */
    public static final int mbridge_more_offer_ll_item = 0x7f0a06d9;
    public static final int mbridge_moreoffer_hls = 0x7f0a06da;
    public static final int mbridge_my_big_img = 0x7f0a06db;
    /**
     * The native_ block ends at rl_root, 0x7f0a06e3. The nativex_ entries follow at 0x7f0a06e4 and
     * 0x7f0a06e5 because '_' sorts before 'x'.
     */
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
    /**
     * progress, progressBar and progressBar1 take 0x7f0a06ed to 0x7f0a06ef in that order, because
     * each name is a prefix of the next.
     */
    public static final int mbridge_progress = 0x7f0a06ed;
    public static final int mbridge_progressBar = 0x7f0a06ee;
    public static final int mbridge_progressBar1 = 0x7f0a06ef;
    /**
     * The reward_ entries run as one block of twenty IDs, from 0x7f0a06f0 to 0x7f0a0703.
     */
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
    /**
     * The splash_ entries span nineteen IDs, from 0x7f0a0708 to 0x7f0a071a.
     */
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
    /**
     * textView, text_layout and textureview fall in that order because the characters after text
     * compare as 'V' (0x56) < '_' (0x5f) < 'u' (0x75). A case-insensitive order would instead put
     * textView last.
     */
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
    /**
     * The tv_ entries span thirteen IDs, from 0x7f0a072b to 0x7f0a0737. tv_number and
     * tv_number_layout are adjacent at 0x7f0a0732 and 0x7f0a0733.
     */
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
    /**
     * The five vec_ entries occupy 0x7f0a0738 to 0x7f0a073c. The vfpv pair follows at 0x7f0a073d
     * and 0x7f0a073e, since 'c' sorts before 'f'.
     */
    public static final int mbridge_vec_btn = 0x7f0a0738;
    public static final int mbridge_vec_iv_close = 0x7f0a0739;
    public static final int mbridge_vec_iv_icon = 0x7f0a073a;
    public static final int mbridge_vec_tv_desc = 0x7f0a073b;
    public static final int mbridge_vec_tv_title = 0x7f0a073c;
    public static final int mbridge_vfpv = 0x7f0a073d;
    public static final int mbridge_vfpv_fl = 0x7f0a073e;
    /**
     * Six video_common_alertview view IDs run from 0x7f0a073f to 0x7f0a0744. R$color and R$dimen
     * use the same prefix for their own values.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a073f;
    public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0740;
    public static final int mbridge_video_common_alertview_contentview = 0x7f0a0741;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0742;
    public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0743;
    public static final int mbridge_video_common_alertview_titleview = 0x7f0a0744;
    /**
     * video_progress_bar sorts before the four video_templete_ entries at 0x7f0a0746 to 0x7f0a0749
     * because 'p' precedes 't'.
     */
    public static final int mbridge_video_progress_bar = 0x7f0a0745;
    public static final int mbridge_video_templete_container = 0x7f0a0746;
    public static final int mbridge_video_templete_progressbar = 0x7f0a0747;
    public static final int mbridge_video_templete_videoview = 0x7f0a0748;
    public static final int mbridge_video_templete_webview_parent = 0x7f0a0749;
    public static final int mbridge_videoview_bg = 0x7f0a074a;
    public static final int mbridge_view_cover = 0x7f0a074b;
    public static final int mbridge_viewgroup_ctaroot = 0x7f0a074c;
    /**
     * The windwv pair closes the class. content_rl, at 0x7f0a074e, is the highest view ID.
     */
    public static final int mbridge_windwv_close = 0x7f0a074d;
    public static final int mbridge_windwv_content_rl = 0x7f0a074e;
}
