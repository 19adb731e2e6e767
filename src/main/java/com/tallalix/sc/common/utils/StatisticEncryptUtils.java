package com.tallalix.sc.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 统计或上报，需要加密的数据，使用这个工具类即可.
 */

public class StatisticEncryptUtils {

    /**
     * Keeps only letters, digits, '_', '.' and '-', uppercases the result and hashes it with
     * SHA-256. The digest is turned into hex, and that result is lowercased, so "ab:12" is hashed as
     * "AB12". Returns "" when nothing survives the filter. A null chip throws.
     */
    public static String encryptChipId(String chip) {
        String ret = "";

        String cid = chip.replaceAll("[^A-Za-z0-9_\\.-]", "").toUpperCase();

        if (cid != null && cid.length() != 0) {

            byte[] data = cid.getBytes();

            MessageDigest messageDigest = null;

            byte[] bArr = null;

            if (data != null && data.length > 0) {
                try {
                    messageDigest = MessageDigest.getInstance("SHA-256");

                    messageDigest.update(data);

                    bArr = messageDigest.digest();

                } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                    noSuchAlgorithmException.printStackTrace();
                }
            }

            ret = ConvertUtils.bytes2HexString(bArr);
        }

        return ret.toLowerCase();

    }

    public static String encryptImsi(String imsi) {
        String ret = "";
        // Null, empty or shorter-than-3 input returns "". Otherwise the first three characters
        // stay readable, and the full value appears only as an MD5, giving the form "abc_" plus
        // the hash.
        if (!TextUtils.isEmpty(imsi) && imsi.length() >= 3) {
            String mcc = imsi.substring(0, 3);
            String imsi_md5 = CommonMD5.getStrMd5(imsi.replaceAll("[^A-Za-z0-9]", "").toUpperCase());
            ret = mcc + "_" + imsi_md5;
        }
        return ret;
    }

    /**
     * Same filtering and uppercasing as encryptImsi, but without a readable prefix. A null value
     * throws.
     */
    public static String encryptImeiMeid(String im) {

        return CommonMD5.getStrMd5(im.replaceAll("[^A-Za-z0-9]", "").toUpperCase());
    }

    public static int checkImei(String im) {
        return TallalixIDUtil.checkImeiSuccessed(im) ? 1 : 0;
    }
}
