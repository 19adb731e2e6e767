/*
 * Shared string constants: one Android system property key and two package names.
 */
package com.tallalix.sc.common

object CommonConstants {
    const val C_setting_devices_channel = "ro.build.freemeos_channel_no"
    const val SC_SEARCH_BOX_PACKAGE = "com.tallalix.searchbox"
    const val SC_GAME_CENTER_PACKAGE = "com.zuimei.gamecenter"
}
