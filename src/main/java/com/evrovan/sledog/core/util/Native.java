/*
 * Wraps native routines from a library that is loaded when the class initializes. The public
 * methods accept a UTF-8 string or raw bytes, turn empty or null input into null, and compute a
 * length rounded up to a multiple of 16 before they call into native code. The common encrypt and
 * decrypt paths copy the input into a zero-filled buffer of that length. The upload path passes
 * the original array with the rounded length. unzip forwards directly, and the pinyin wrapper
 * falls back to its input.
 */
package com.evrovan.sledog.core.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public final class Native {

    static {
        // The library must load before any native method runs; if loading fails, class
        // initialization fails.
        System.loadLibrary("HAOMA");
    }

    private static native byte[] decrypt(byte[] source, int sourceBlockLength);

    public static byte[] decryptCommon(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return decryptCommon(stringToBytes(source));
    }

    public static byte[] decryptCommon(byte[] source) {
        if (source == null) {
            return null;
        }
        final int inputLength = source.length;
        final int sourceBlockLength =
                inputLength % 16 != 0 ? (inputLength - (inputLength % 16) + 16) : inputLength;
        byte[] sourceBlockBytes = new byte[sourceBlockLength];
        // The new array starts zero-filled, so the bytes past the input act as zero padding.
        System.arraycopy(source, 0, sourceBlockBytes, 0, source.length);
        return Native.decrypt(sourceBlockBytes, sourceBlockLength);
    }

    private static native byte[] encrypt(byte[] source, int sourceBlockLength);

    public static byte[] encryptCommon(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return encryptCommon(stringToBytes(source));
    }

    public static byte[] encryptCommon(byte[] source) {
        if (source == null) {
            return null;
        }
        final int inputLength = source.length;
        final int sourceBlockLength =
                inputLength % 16 != 0 ? (inputLength - (inputLength % 16) + 16) : inputLength;
        byte[] sourceBlockBytes = new byte[sourceBlockLength];
        System.arraycopy(source, 0, sourceBlockBytes, 0, source.length);
        return Native.encrypt(sourceBlockBytes, sourceBlockLength);
    }

    public static byte[] encryptUpload(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        byte[] input = stringToBytes(source);
        if (null == input) {
            return null;
        }
        final int inputLength = input.length;
        final int encryptingLength =
                inputLength % 16 != 0 ? (inputLength - (inputLength % 16) + 16) : inputLength;
        // No padded copy is made here: the native side receives the unpadded array together with
        // the rounded length.
        return encrypt_sms(input, encryptingLength);
    }

    public static byte[] encryptUpload(byte[] source) {
        if (source == null) {
            return null;
        }
        final int inputLength = source.length;
        final int encryptingLength =
                inputLength % 16 != 0 ? (inputLength - (inputLength % 16) + 16) : inputLength;
        return encrypt_sms(source, encryptingLength);
    }

    private static native byte[] encrypt_sms(byte[] source, int sourceBlockLength);

    private static native byte[] load_zip(byte[] source);

    private static native String name_to_pinyin(String source);

    private static byte[] stringToBytes(String source) {
        try {
            return source.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] unzip(byte[] source) {
        if (source == null) {
            return null;
        }
        return load_zip(source);
    }

    public static String wrap_nameToPinyin(String source) {
        String result = name_to_pinyin(source);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        // An empty or null native result returns the input unchanged.
        return source;
    }
}
