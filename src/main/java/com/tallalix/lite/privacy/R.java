package com.tallalix.lite.privacy;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int privacy_dialog_bottom_in = 2130772030;
        public static final int privacy_dialog_bottom_out = 2130772031;

        private anim() {
        }
    }

    /**
     * Debian's aapt (v1) puts attr first (type 0x01), so the attr ids of this table (type 0x04)
     * cannot be kept; the two the code reads come from the app's table.
     */
    public static final class attr {
        public static final int navigation_bar = 2130969493;
        public static final int privacy_agree = 2130969593;
        public static final int privacy_auto_install = 2130969594;
        public static final int privacy_bg_agree = com.ddu.security.R.attr.privacy_bg_agree;
        public static final int privacy_bg_dialog = 2130969596;
        public static final int privacy_check_agree = 2130969597;
        public static final int privacy_content = 2130969598;
        public static final int privacy_disagree = 2130969599;
        public static final int privacy_link = com.ddu.security.R.attr.privacy_link;
        public static final int privacy_second_title = 2130969601;
        public static final int privacy_title = 2130969602;

        private attr() {
        }
    }

    public static final class color {
        public static final int brower_bg_agree = 2131099816;
        public static final int brower_privacy_agree = 2131099817;
        public static final int brower_privacy_auto_install = 2131099818;
        public static final int brower_privacy_bg_dialog = 2131099819;
        public static final int brower_privacy_content = 2131099820;
        public static final int brower_privacy_disagree = 2131099821;
        public static final int brower_privacy_link = 2131099822;
        public static final int brower_privacy_second_title = 2131099823;
        public static final int brower_privacy_title = 2131099824;
        public static final int brower_ripple_color = 2131099825;
        public static final int calendar_bg_agree = 2131099886;
        public static final int calendar_privacy_agree = 2131099887;
        public static final int calendar_privacy_auto_install = 2131099888;
        public static final int calendar_privacy_bg_dialog = 2131099889;
        public static final int calendar_privacy_content = 2131099890;
        public static final int calendar_privacy_disagree = 2131099891;
        public static final int calendar_privacy_link = 2131099892;
        public static final int calendar_privacy_second_title = 2131099893;
        public static final int calendar_privacy_title = 2131099894;
        public static final int calendar_ripple_color = 2131099895;
        public static final int navigation_bar = 2131100623;
        public static final int privacy_permission_bg = 2131100669;
        public static final int privacy_permission_desc = 2131100670;
        public static final int privacy_permission_title = 2131100671;
        public static final int privacy_text_disagree = 2131100672;
        public static final int scrollbar_thumb = 2131100716;

        private color() {
        }
    }

    public static final class dimen {
        public static final int privacy_dialog_width = 2131166408;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_auto_update_agree_alpha_98 = 2131231171;
        public static final int privacy_bg_argee = 2131232070;
        public static final int privacy_bg_dialog = 2131232071;
        public static final int privacy_bg_permission = 2131232072;
        public static final int privacy_caldendar_ic_radio_checked = 2131232073;
        public static final int privacy_canlendar_check_agree = 2131232074;
        public static final int privacy_check_agree = 2131232075;
        public static final int privacy_ic_back = 2131232076;
        public static final int privacy_ic_dismiss_network = 2131232077;
        public static final int privacy_ic_radio_checked = 2131232078;
        public static final int privacy_ic_radio_unchecked = 2131232079;
        public static final int privacy_ic_refresh_network = 2131232080;
        public static final int privacy_scrollbar_thumb = 2131232081;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131362344;
        public static final int cb_agree = 2131362646;
        public static final int container = 2131362724;
        public static final int header = 2131363112;
        public static final int header_title = 2131363113;
        public static final int iv_icon = 2131363231;
        public static final int rv_permission_infos = 2131363999;
        public static final int sv = 2131364305;
        public static final int tv_agree = 2131364464;
        public static final int tv_content = 2131364489;
        public static final int tv_desc = 2131364498;
        public static final int tv_disagree = 2131364503;
        public static final int tv_second_title = 2131364527;
        public static final int tv_title = 2131364536;
        public static final int web = 2131364612;
        public static final int web_load_error_icon = 2131364613;
        public static final int web_load_error_text = 2131364614;

        private id() {
        }
    }

    public static final class layout {
        public static final int privacy_activity_web = 2131559052;
        public static final int privacy_dialog_privacy = 2131559053;
        public static final int privacy_dialog_privacy_update = 2131559054;
        public static final int privacy_item_permission = 2131559055;
        public static final int privacy_mine_header = 2131559056;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_auto_update_agree = 2131689545;
        public static final int privacy_ic_address_book = 2131689570;
        public static final int privacy_ic_calender = 2131689571;
        public static final int privacy_ic_camera = 2131689572;
        public static final int privacy_ic_device = 2131689573;
        public static final int privacy_ic_installed_app_list = 2131689574;
        public static final int privacy_ic_location = 2131689575;
        public static final int privacy_ic_message = 2131689576;
        public static final int privacy_ic_microphone = 2131689577;
        public static final int privacy_ic_network = 2131689578;
        public static final int privacy_ic_phone = 2131689579;
        public static final int privacy_ic_storage = 2131689580;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int agree = 2131951662;
        public static final int disagree = 2131952231;
        public static final int load_failed_and_try_again = 2131952502;
        public static final int no_network = 2131952632;
        public static final int null_intent = 2131952642;
        public static final int wifi_auto_update = 2131953298;

        private string() {
        }
    }

    public static final class style {
        public static final int brower = 2132018364;
        public static final int calendar = 2132018374;
        public static final int dialog_animation = 2132018409;
        public static final int privacy_dialog = 2132018432;
        public static final int Theme_PrivacyApp = 2132017884;
        public static final int Theme_PrivacyBase = 2132017885;

        private style() {
        }
    }
}
