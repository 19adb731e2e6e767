/*
 * Holds 44 layout ids, each one above the last, from 2131558901 to 2131558944. As literal static
 * finals, they are inlined into reading classes, which must be rebuilt to see a change.
 */
package com.obtezo.security.lite;

public final class R$layout {
  /**
   * Shares its name with the view id mbridge_bt_container in R$id, but the values differ
   * (2131558901 against 2131363494), so one cannot replace the other.
   */
  public static final int mbridge_bt_container = 2131558901;

  public static final int mbridge_cm_alertview = 2131558902;

  public static final int mbridge_cm_feedback_notice_layout = 2131558903;

  public static final int mbridge_cm_feedbackview = 2131558904;

  public static final int mbridge_cm_loading_layout = 2131558905;

  public static final int mbridge_more_offer_activity = 2131558906;

  public static final int mbridge_nativex_fullbasescreen = 2131558907;

  public static final int mbridge_nativex_fullscreen_top = 2131558908;

  public static final int mbridge_nativex_mbmediaview = 2131558909;

  public static final int mbridge_nativex_playerview = 2131558910;

  public static final int mbridge_order_layout_item = 2131558911;

  public static final int mbridge_order_layout_list_landscape = 2131558912;

  public static final int mbridge_order_layout_list_portrait = 2131558913;

  public static final int mbridge_playercommon_player_view = 2131558914;

  public static final int mbridge_reward_activity_video_templete = 2131558915;

  public static final int mbridge_reward_activity_video_templete_transparent = 2131558916;

  public static final int mbridge_reward_clickable_cta = 2131558917;

  /**
   * The landscape and portrait end card layouts each have a plain and a _1302 variant, with ids
   * 2131558918 to 2131558921, and the 1302 is only part of the name.
   */
  public static final int mbridge_reward_end_card_layout_landscape = 2131558918;

  public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558919;

  public static final int mbridge_reward_end_card_layout_portrait = 2131558920;

  public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558921;

  public static final int mbridge_reward_end_card_more_offer_item = 2131558922;

  public static final int mbridge_reward_endcard_h5 = 2131558923;

  public static final int mbridge_reward_endcard_native_half_landscape = 2131558924;

  public static final int mbridge_reward_endcard_native_half_portrait = 2131558925;

  public static final int mbridge_reward_endcard_native_hor = 2131558926;

  public static final int mbridge_reward_endcard_native_land = 2131558927;

  public static final int mbridge_reward_endcard_vast = 2131558928;

  /**
   * The layer floor entries are a plain id, five numbered ones, then bottom and half_portrait,
   * filling 2131558929 to 2131558936. The numbers in the names are not the ids.
   */
  public static final int mbridge_reward_layer_floor = 2131558929;

  public static final int mbridge_reward_layer_floor_302 = 2131558930;

  public static final int mbridge_reward_layer_floor_5002010 = 2131558931;

  public static final int mbridge_reward_layer_floor_802 = 2131558932;

  public static final int mbridge_reward_layer_floor_902 = 2131558933;

  public static final int mbridge_reward_layer_floor_904 = 2131558934;

  public static final int mbridge_reward_layer_floor_bottom = 2131558935;

  public static final int mbridge_reward_layer_floor_half_portrait = 2131558936;

  public static final int mbridge_reward_more_offer_view = 2131558937;

  public static final int mbridge_reward_videoend_cover = 2131558938;

  public static final int mbridge_reward_videoview_item = 2131558939;

  public static final int mbridge_reward_view_tag_item = 2131558940;

  /**
   * The choice-one layouts come as landscape then portrait, 2131558941 and 2131558942, the same
   * order the splash pair uses at the end of the list.
   */
  public static final int mbridge_same_choice_one_layout_landscape = 2131558941;

  public static final int mbridge_same_choice_one_layout_portrait = 2131558942;

  public static final int mbridge_splash_landscape = 2131558943;

  /**
   * Highest layout id, 2131558944, which is 43 above the first.
   */
  public static final int mbridge_splash_portrait = 2131558944;
}
