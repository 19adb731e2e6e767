/*
 * Judges whether a device identifier string looks valid. checkImeiSuccessed lowercases the input
 * and applies a prefix rule only when a system property is "1". It then accepts 15 characters if
 * they are not repeated and pass parityCheck, or 14 characters if they are not repeated. Any other
 * length or any exception gives false.
 */
package com.tallalix.sc.common.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class TallalixIDUtil {

    public static String defaultDeviceId = "864613032029055";

    public static String defaultDeviceIdStart = "864613";

    public static String defaultMEId = "a100005d34a1f3";

    public static String defaultMEIdStart = "a100005d";


    /**
     * 判断IMEI是否有效
     *
     * @param imei
     * @return true/false
     */
    public static boolean checkImeiSuccessed(String imei) {
        try {
            // A null imei throws here, and the empty catch below turns that into false.
            imei = imei.toLowerCase();
            String forceWriteImei = CommonDeviceInfo.getProperties("ro.tallalix.force_write_imei");
            boolean nedCheck = forceWriteImei.equals("1");
            if (TextUtils.isEmpty(imei)) {
                return false;
            }
            // When ro.tallalix.force_write_imei is "1", only values starting with one of the two
            // lowercase prefixes pass. The value was lowercased above so that the comparison
            // matches.
            if (nedCheck) {
                if (!imei.startsWith(defaultDeviceIdStart) && !imei.startsWith(defaultMEIdStart)) {
                    return false;
                }
            }
            if (imei.length() == 15) {
                if (!isRepeatedImei(imei) && parityCheck(imei)) {
                    return true;
                }
            } else if (imei.length() == 14) {
                if (!isRepeatedImei(imei)) {
                    return true;
                }
            }

        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 判断是否为相同字符重复组成的IMEI
     *
     * @param imei
     * @return true/false
     */
    public static boolean isRepeatedImei(String imei) {
        HashMap<String, String> imeiMap = new HashMap<String, String>();
        for (int i = 0; i < imei.length(); i++) {
            String imeiTmp = imei.charAt(i) + "";
            imeiMap.put(imeiTmp, imeiTmp);
        }
        // Two or fewer distinct characters count as repeated, so "000000000000000" (one) and
        // "121212121212121" (two) both return true.
        if (imeiMap.size() <= 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证IMEI校验法
     *
     * @param imei
     * @return true/false
     */
    public static boolean parityCheck(String imei) {
        // Luhn check on the first fourteen digits: even indices are added as they are, and odd
        // ones are doubled and, when 10 or more, reduced by 9 to their digit sum. For
        // 490154203237518, even digits sum to 22 and doubled odd ones to 30, giving 52, so the
        // expected check digit is 10 - 2 = 8, which matches.
        String td = imei.substring(0, 14);
        String code = imei.substring(14, 15);
        int a[] = new int[td.length()];
        char s[] = td.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = s[i] - '0';
        }
        int sumodd = 0;
        int sumeven = 0;
        for (int i = 0; i < a.length; i++) {
            if (i % 2 == 0) {
                sumodd += a[i];
            } else {
                if (a[i] * 2 < 10) {
                    sumeven += a[i] * 2;
                } else {
                    sumeven += (a[i] * 2 + 1 - 10);
                }
            }

        }
        int sm = sumodd + sumeven;
        // A sum ending in 0 needs check digit 0, since 10 - 0 would give the two-character "10".
        if (sm % 10 == 0) {
            return "0".equals(code);
        } else {
            String cd = 10 - sm % 10 + "";
            return cd.equals(code);
        }
    }

}
