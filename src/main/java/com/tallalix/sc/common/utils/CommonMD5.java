package com.tallalix.sc.common.utils;

import java.security.MessageDigest;

public class CommonMD5 {
    /** Lower-case hex MD5 of the UTF-8 bytes; "" for null or on failure. */
    public static String getStrMd5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
