/*
 * Maps each layout name to a fixed int resource ID through public static final constants, with no
 * state, no methods and no required call order. The 44 values run without gaps from 0x7f0d01f5 to
 * 0x7f0d0220, and the names ascend by character code. Being compile-time constants, the values are
 * inlined into the classes that read them.
 */
package com.ixvirex.libbase;

public final class R$layout {
    /**
     * R$id declares the same name as 0x7f0a06a6. The type bytes 0x0d and 0x0a keep the two values
     * distinct, and only the enclosing class tells a layout apart from a view ID.
     */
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
    /**
     * The transparent variant takes the next ID, 0x7f0d0204, because the plain name is its prefix.
     */
    public static final int mbridge_reward_activity_video_templete = 0x7f0d0203;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0204;
    public static final int mbridge_reward_clickable_cta = 0x7f0d0205;
    /**
     * The four end_card_layout entries run landscape, landscape_1302, portrait, portrait_1302,
     * from 0x7f0d0206 to 0x7f0d0209. Each unsuffixed name sorts ahead of its _1302 form.
     */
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
    /**
     * The layer_floor suffixes are ordered by character, not by numeric value. _5002010 gets
     * 0x7f0d0213, ahead of _802 at 0x7f0d0214, because '5' sorts before '8'. _bottom and
     * _half_portrait come after _904 because digits sort below letters.
     */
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
    /**
     * In each landscape and portrait pair here, and in the splash pair at 0x7f0d021f and
     * 0x7f0d0220, landscape comes first because 'l' sorts before 'p'.
     */
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d021d;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d021e;
    public static final int mbridge_splash_landscape = 0x7f0d021f;
    public static final int mbridge_splash_portrait = 0x7f0d0220;
}
