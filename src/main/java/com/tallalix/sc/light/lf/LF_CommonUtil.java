/*
 * Holds integer codes 1 to 4 named for dialog and toast actions, a settings key string and a
 * charset name.
 */
package com.tallalix.sc.light.lf;

public class LF_CommonUtil {
    public static final int DIS_PROCESS_DIALOG = 3;

    public static final String KEY_FOLAT_INIT_FINISHED = "set_float_init_finished";

    public static final int SHOW_DIALOG = 1;

    public static final int SHOW_PROCESS_DIALOG = 2;

    public static final int SHOW_TOAST_TEXT = 4;

    public static final String CHAR_SET = "utf-8";
}
