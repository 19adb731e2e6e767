/*
 * Maps each string name to a fixed int resource ID through public static final constants. The 26
 * values run without gaps from 0x7f1303a8 to 0x7f1303c1, and the names ascend by character code.
 * Like any compile-time constant, each value is inlined into the classes that read it.
 */
package com.ixvirex.libbase;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 0x7f1303a8;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1303a9;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1303aa;
    /**
     * The six feedback dialog content entries run from 0x7f1303ab to 0x7f1303b0 in character
     * order, from fraud to sound_problems.
     */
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
    /**
     * complete, left and left_skip_time take 0x7f1303bb to 0x7f1303bd. left precedes
     * left_skip_time because it is its prefix.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1303bb;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f1303bc;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f1303bd;
    public static final int mbridge_reward_viewed_text_str = 0x7f1303be;
    /**
     * can_skip, can_skip_not and can_skip_s take 0x7f1303bf to 0x7f1303c1. The bare name comes
     * first, and '_n' sorts before '_s'.
     */
    public static final int mbridge_splash_count_time_can_skip = 0x7f1303bf;
    public static final int mbridge_splash_count_time_can_skip_not = 0x7f1303c0;
    public static final int mbridge_splash_count_time_can_skip_s = 0x7f1303c1;
}
