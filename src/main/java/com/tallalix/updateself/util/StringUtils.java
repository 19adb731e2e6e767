package com.tallalix.updateself.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String stripToEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    public static String replace(String text, String search, String replacement) {
        return isEmpty(text) || isEmpty(search) ? text : text.replace(search, replacement);
    }
}
