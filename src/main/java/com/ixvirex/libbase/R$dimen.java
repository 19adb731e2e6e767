/*
 * Declares eleven dimension resource IDs, all with the video_common_alertview prefix, as int
 * constants that run without gaps from 0x7f07037a to 0x7f070384 in character-code order of their
 * names. Being compile-time constants, they are inlined into the classes that read them.
 */
package com.ixvirex.libbase;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 0x7f07037a;
    public static final int mbridge_video_common_alertview_button_height = 0x7f07037b;
    public static final int mbridge_video_common_alertview_button_margintop = 0x7f07037c;
    public static final int mbridge_video_common_alertview_button_radius = 0x7f07037d;
    public static final int mbridge_video_common_alertview_button_textsize = 0x7f07037e;
    public static final int mbridge_video_common_alertview_button_width = 0x7f07037f;
    public static final int mbridge_video_common_alertview_content_margintop = 0x7f070380;
    public static final int mbridge_video_common_alertview_content_size = 0x7f070381;
    /**
     * contentview_ sorts after content_ because '_' (0x5f) comes before 'v' (0x76), which places
     * the max and min width IDs at 0x7f070382 and 0x7f070383.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f070382;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f070383;
    public static final int mbridge_video_common_alertview_title_size = 0x7f070384;
}
