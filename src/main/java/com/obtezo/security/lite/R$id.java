/*
 * Assigns view ids fixed int values: 180 constants, one apart, from 2131363483 to 2131363662.
 * Because the run is contiguous, every value is distinct within the class. Like the other
 * compile-time constants here, the values are inlined into the classes that read them, so those
 * classes must be rebuilt to see a change.
 */
package com.obtezo.security.lite;

/**
 * Being final, the class cannot be extended, and all its fields are static and read by class name.
 */
public final class R$id {
  /**
   * Three camel-case names open the list, unlike the snake_case names after them, and take ids
   * 2131363483, 2131363484 and 2131363485.
   */
  public static final int mbridgeAttached = 2131363483;

  public static final int mbridgeClicked = 2131363484;

  public static final int mbridgeDetached = 2131363485;

  /**
   * First snake_case id, 2131363486, three above the base.
   */
  public static final int mbridge_animation_click_view = 2131363486;

  /**
   * The bottom ids, 2131363487 to 2131363493, mirror the top ids at 2131363620 to 2131363626 name
   * for name. Each pair is 133 apart, for example finger_bg at 2131363487 and 2131363620.
   */
  public static final int mbridge_bottom_finger_bg = 2131363487;

  public static final int mbridge_bottom_icon_iv = 2131363488;

  public static final int mbridge_bottom_item_rl = 2131363489;

  public static final int mbridge_bottom_iv = 2131363490;

  public static final int mbridge_bottom_play_bg = 2131363491;

  public static final int mbridge_bottom_ration = 2131363492;

  public static final int mbridge_bottom_title_tv = 2131363493;

  /**
   * The name mbridge_bt_container also appears in R$layout with the value 2131558901, so the two
   * numbers are distinct and cannot stand in for each other.
   */
  public static final int mbridge_bt_container = 2131363494;

  public static final int mbridge_bt_container_root = 2131363495;

  public static final int mbridge_center_view = 2131363496;

  public static final int mbridge_choice_frl = 2131363497;

  public static final int mbridge_choice_one_countdown_tv = 2131363498;

  public static final int mbridge_cta_layout = 2131363499;

  public static final int mbridge_ec_layout_center = 2131363500;

  public static final int mbridge_ec_layout_top = 2131363501;

  /**
   * The mbridge_full_ ids run from 2131363502 to 2131363514, thirteen entries in name order.
   */
  public static final int mbridge_full_animation_content = 2131363502;

  public static final int mbridge_full_animation_player = 2131363503;

  public static final int mbridge_full_iv_close = 2131363504;

  public static final int mbridge_full_pb_loading = 2131363505;

  public static final int mbridge_full_player_parent = 2131363506;

  public static final int mbridge_full_rl_close = 2131363507;

  public static final int mbridge_full_rl_playcontainer = 2131363508;

  public static final int mbridge_full_tv_display_content = 2131363509;

  public static final int mbridge_full_tv_display_description = 2131363510;

  public static final int mbridge_full_tv_display_icon = 2131363511;

  public static final int mbridge_full_tv_display_title = 2131363512;

  public static final int mbridge_full_tv_feeds_star = 2131363513;

  public static final int mbridge_full_tv_install = 2131363514;

  public static final int mbridge_interstitial_pb = 2131363515;

  /**
   * The mbridge_iv_ ids form a block of sixteen, from 2131363516 for adbanner to 2131363531 for
   * vastok.
   */
  public static final int mbridge_iv_adbanner = 2131363516;

  public static final int mbridge_iv_adbanner_bg = 2131363517;

  public static final int mbridge_iv_appicon = 2131363518;

  public static final int mbridge_iv_close = 2131363519;

  public static final int mbridge_iv_flag = 2131363520;

  public static final int mbridge_iv_icon = 2131363521;

  public static final int mbridge_iv_iconbg = 2131363522;

  public static final int mbridge_iv_link = 2131363523;

  public static final int mbridge_iv_logo = 2131363524;

  public static final int mbridge_iv_pause = 2131363525;

  public static final int mbridge_iv_play = 2131363526;

  public static final int mbridge_iv_playend_pic = 2131363527;

  public static final int mbridge_iv_sound = 2131363528;

  public static final int mbridge_iv_sound_animation = 2131363529;

  public static final int mbridge_iv_vastclose = 2131363530;

  public static final int mbridge_iv_vastok = 2131363531;

  public static final int mbridge_layout_bottomLayout = 2131363532;

  public static final int mbridge_ll_loading = 2131363533;

  public static final int mbridge_ll_playerview_container = 2131363534;

  /**
   * The mbridge_lv_ block holds ten ids, 2131363535 to 2131363544.
   */
  public static final int mbridge_lv_desc_tv = 2131363535;

  public static final int mbridge_lv_icon_iv = 2131363536;

  public static final int mbridge_lv_item_rl = 2131363537;

  public static final int mbridge_lv_iv = 2131363538;

  public static final int mbridge_lv_iv_bg = 2131363539;

  public static final int mbridge_lv_iv_burl = 2131363540;

  public static final int mbridge_lv_iv_cover = 2131363541;

  /**
   * Distinct from mbridge_sv_starlevel at 2131363611, and the lv_ prefix is the only difference in
   * name between them.
   */
  public static final int mbridge_lv_sv_starlevel = 2131363542;

  public static final int mbridge_lv_title_tv = 2131363543;

  public static final int mbridge_lv_tv_install = 2131363544;

  public static final int mbridge_more_offer_ll_item = 2131363545;

  public static final int mbridge_moreoffer_hls = 2131363546;

  public static final int mbridge_my_big_img = 2131363547;

  /**
   * The native end card controller, layer layout and layout ids are adjacent: 2131363548,
   * 2131363549 and 2131363550.
   */
  public static final int mbridge_native_ec_controller = 2131363548;

  public static final int mbridge_native_ec_layer_layout = 2131363549;

  public static final int mbridge_native_ec_layout = 2131363550;

  public static final int mbridge_native_endcard_feed_btn = 2131363551;

  public static final int mbridge_native_order_camp_controller = 2131363552;

  public static final int mbridge_native_order_camp_feed_btn = 2131363553;

  public static final int mbridge_native_pb = 2131363554;

  public static final int mbridge_native_rl_root = 2131363555;

  /**
   * The webview layout id and its _webview id are adjacent, 2131363556 and 2131363557.
   */
  public static final int mbridge_nativex_webview_layout = 2131363556;

  public static final int mbridge_nativex_webview_layout_webview = 2131363557;

  public static final int mbridge_order_view_h_lv = 2131363558;

  public static final int mbridge_order_view_iv_close = 2131363559;

  public static final int mbridge_order_view_lv = 2131363560;

  public static final int mbridge_order_viewed_tv = 2131363561;

  public static final int mbridge_playercommon_ll_loading = 2131363562;

  public static final int mbridge_playercommon_ll_sur_container = 2131363563;

  public static final int mbridge_playercommon_rl_root = 2131363564;

  /**
   * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three separate ids,
   * 2131363565 to 2131363567. A change in case or the trailing 1 selects a different number.
   */
  public static final int mbridge_progress = 2131363565;

  public static final int mbridge_progressBar = 2131363566;

  public static final int mbridge_progressBar1 = 2131363567;

  /**
   * The mbridge_reward_ block holds twenty ids, from 2131363568 here to 2131363587 for title_tv.
   */
  public static final int mbridge_reward_bottom_layout = 2131363568;

  public static final int mbridge_reward_bottom_widget = 2131363569;

  public static final int mbridge_reward_choice_one_like_iv = 2131363570;

  public static final int mbridge_reward_click_tv = 2131363571;

  public static final int mbridge_reward_cta_layout = 2131363572;

  public static final int mbridge_reward_desc_tv = 2131363573;

  public static final int mbridge_reward_end_card_item_iv = 2131363574;

  public static final int mbridge_reward_end_card_item_title_tv = 2131363575;

  public static final int mbridge_reward_end_card_like_tv = 2131363576;

  public static final int mbridge_reward_end_card_more_offer_rl = 2131363577;

  public static final int mbridge_reward_end_card_offer_title_rl = 2131363578;

  public static final int mbridge_reward_header_layout = 2131363579;

  public static final int mbridge_reward_icon_riv = 2131363580;

  public static final int mbridge_reward_logo_iv = 2131363581;

  /**
   * The popview id, 2131363582, has the same stem as the drawable mbridge_reward_popview_close,
   * but the two belong to different classes and carry unrelated numbers.
   */
  public static final int mbridge_reward_popview = 2131363582;

  public static final int mbridge_reward_root_container = 2131363583;

  public static final int mbridge_reward_scale_webview_layout = 2131363584;

  public static final int mbridge_reward_segment_progressbar = 2131363585;

  public static final int mbridge_reward_stars_mllv = 2131363586;

  public static final int mbridge_reward_title_tv = 2131363587;

  public static final int mbridge_rl_content = 2131363588;

  public static final int mbridge_rl_mediaview_root = 2131363589;

  public static final int mbridge_rl_playing_close = 2131363590;

  public static final int mbridge_sound_switch = 2131363591;

  /**
   * The mbridge_splash_ block spans nineteen ids, 2131363592 to 2131363610, with feedback first
   * and tv_title last.
   */
  public static final int mbridge_splash_feedback = 2131363592;

  public static final int mbridge_splash_iv_foregroundimage = 2131363593;

  public static final int mbridge_splash_iv_icon = 2131363594;

  public static final int mbridge_splash_iv_image = 2131363595;

  public static final int mbridge_splash_iv_image_bg = 2131363596;

  public static final int mbridge_splash_iv_link = 2131363597;

  public static final int mbridge_splash_landscape_foreground = 2131363598;

  public static final int mbridge_splash_layout_appinfo = 2131363599;

  public static final int mbridge_splash_layout_foreground = 2131363600;

  public static final int mbridge_splash_topcontroller = 2131363601;

  public static final int mbridge_splash_tv_adcircle = 2131363602;

  public static final int mbridge_splash_tv_adrect = 2131363603;

  public static final int mbridge_splash_tv_app_desc = 2131363604;

  public static final int mbridge_splash_tv_appinfo = 2131363605;

  public static final int mbridge_splash_tv_click = 2131363606;

  public static final int mbridge_splash_tv_permission = 2131363607;

  public static final int mbridge_splash_tv_privacy = 2131363608;

  public static final int mbridge_splash_tv_skip = 2131363609;

  public static final int mbridge_splash_tv_title = 2131363610;

  public static final int mbridge_sv_starlevel = 2131363611;

  /**
   * The tag icon and tag title ids sit together at 2131363612 and 2131363613.
   */
  public static final int mbridge_tag_icon = 2131363612;

  public static final int mbridge_tag_title = 2131363613;

  public static final int mbridge_temp_container = 2131363614;

  public static final int mbridge_textView = 2131363615;

  public static final int mbridge_text_layout = 2131363616;

  public static final int mbridge_textureview = 2131363617;

  public static final int mbridge_title_layout = 2131363618;

  /**
   * top_control, at 2131363619, is the one top id without a bottom counterpart, which is why the
   * mirrored top run starts one later.
   */
  public static final int mbridge_top_control = 2131363619;

  public static final int mbridge_top_finger_bg = 2131363620;

  public static final int mbridge_top_icon_iv = 2131363621;

  public static final int mbridge_top_item_rl = 2131363622;

  public static final int mbridge_top_iv = 2131363623;

  public static final int mbridge_top_play_bg = 2131363624;

  public static final int mbridge_top_ration = 2131363625;

  public static final int mbridge_top_title_tv = 2131363626;

  /**
   * The mbridge_tv_ block holds thirteen ids, 2131363627 to 2131363639.
   */
  public static final int mbridge_tv_appdesc = 2131363627;

  public static final int mbridge_tv_apptitle = 2131363628;

  public static final int mbridge_tv_count = 2131363629;

  public static final int mbridge_tv_cta = 2131363630;

  public static final int mbridge_tv_desc = 2131363631;

  /**
   * Shares its stem with mbridge_iv_flag at 2131363520, but it is its own id, 112 higher.
   */
  public static final int mbridge_tv_flag = 2131363632;

  public static final int mbridge_tv_install = 2131363633;

  public static final int mbridge_tv_number = 2131363634;

  public static final int mbridge_tv_number_layout = 2131363635;

  public static final int mbridge_tv_reward_status = 2131363636;

  public static final int mbridge_tv_title = 2131363637;

  public static final int mbridge_tv_vasttag = 2131363638;

  public static final int mbridge_tv_vasttitle = 2131363639;

  /**
   * The five mbridge_vec_ ids run from 2131363640 to 2131363644.
   */
  public static final int mbridge_vec_btn = 2131363640;

  public static final int mbridge_vec_iv_close = 2131363641;

  public static final int mbridge_vec_iv_icon = 2131363642;

  public static final int mbridge_vec_tv_desc = 2131363643;

  public static final int mbridge_vec_tv_title = 2131363644;

  public static final int mbridge_vfpv = 2131363645;

  public static final int mbridge_vfpv_fl = 2131363646;

  /**
   * Six alert view ids fill 2131363647 to 2131363652. Similar names recur in R$color and R$dimen,
   * but each class numbers its own entries, so the values differ.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 2131363647;

  public static final int mbridge_video_common_alertview_confirm_button = 2131363648;

  public static final int mbridge_video_common_alertview_contentview = 2131363649;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363650;

  public static final int mbridge_video_common_alertview_private_action_button = 2131363651;

  public static final int mbridge_video_common_alertview_titleview = 2131363652;

  public static final int mbridge_video_progress_bar = 2131363653;

  /**
   * The four video_templete_ ids are adjacent, from 2131363654 to 2131363657.
   */
  public static final int mbridge_video_templete_container = 2131363654;

  public static final int mbridge_video_templete_progressbar = 2131363655;

  public static final int mbridge_video_templete_videoview = 2131363656;

  public static final int mbridge_video_templete_webview_parent = 2131363657;

  public static final int mbridge_videoview_bg = 2131363658;

  public static final int mbridge_view_cover = 2131363659;

  public static final int mbridge_viewgroup_ctaroot = 2131363660;

  /**
   * The windwv close and content ids end the list. The content id holds the highest value,
   * 2131363662, the base plus 179.
   */
  public static final int mbridge_windwv_close = 2131363661;

  public static final int mbridge_windwv_content_rl = 2131363662;
}
