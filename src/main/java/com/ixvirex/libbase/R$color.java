/*
 * Maps each color name to a fixed int resource ID through public static final constants, so the
 * class holds no state, has no methods and needs no call order. Its 58 values run without gaps
 * from 0x7f060361 to 0x7f06039a, one per name, and the names ascend by character code. As
 * compile-time constants the values are inlined into every class that reads them, so a changed
 * value reaches a reader only when that reader is recompiled.
 */
package com.ixvirex.libbase;

public final class R$color {
    /**
     * Follows the Android resource ID layout 0xPPTTEEEE: 0x7f060361 splits into package byte 0x7f,
     * type byte 0x06, which every entry in this class shares, and entry index 0x0361.
     */
    public static final int mbridge_black = 0x7f060361;
    public static final int mbridge_black_66 = 0x7f060362;
    public static final int mbridge_black_alpha_50 = 0x7f060363;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060364;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060365;
    public static final int mbridge_color_999999 = 0x7f060366;
    public static final int mbridge_color_cc000000 = 0x7f060367;
    /**
     * The trailing 1 makes this name distinct from mbridge_color_cc000000. The shorter name sorts
     * first, so this one takes the next ID, 0x7f060368.
     */
    public static final int mbridge_color_cc0000001 = 0x7f060368;
    public static final int mbridge_common_white = 0x7f060369;
    /**
     * The eight cpb entries sit together from 0x7f06036a to 0x7f060371 only because sorting by
     * name groups their shared prefix. Each one is still a separate ID.
     */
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
    /**
     * R$drawable also declares this name, with the value 0x7f080471. The class used to reach the
     * constant decides which of the two resources is meant.
     */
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
    /**
     * The plain name and its 1 and 2 suffixed forms take three consecutive IDs, 0x7f060388 to
     * 0x7f06038a, in that order.
     */
    public static final int mbridge_reward_six_black_transparent = 0x7f060388;
    public static final int mbridge_reward_six_black_transparent1 = 0x7f060389;
    public static final int mbridge_reward_six_black_transparent2 = 0x7f06038a;
    public static final int mbridge_reward_title_textcolor = 0x7f06038b;
    public static final int mbridge_reward_white = 0x7f06038c;
    public static final int mbridge_splash_count_time_skip_text_color = 0x7f06038d;
    public static final int mbridge_teal_200 = 0x7f06038e;
    public static final int mbridge_teal_700 = 0x7f06038f;
    /**
     * The ten entries with the video_common_alertview prefix run from 0x7f060390 to 0x7f060399.
     * R$dimen and R$id declare entries with the same prefix under their own type bytes, 0x07 and
     * 0x0a.
     */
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
