/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding ciphertext with a caller-supplied key and the fixed
 * IV below. Every failure, including bad Base64, a wrong key length, bad padding or running out of
 * memory, is caught and turned into a null return, so callers must null-check.
 */
package com.tallalix.healthcontrol.external.mode.remote;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {

    /**
     * Fixed IV shared by every decrypt call; decrypt always uses it and has no IV parameter.
     */
    public static final byte[] iv = "uYfHR3ydBBnnI&K0".getBytes(StandardCharsets.UTF_8);

    /**
     * Key bytes that SafetyChecker passes to decrypt.
     */
    public static final byte[] key = "AES_KEY_PLACEHOLDER_32_BYTES____".getBytes(StandardCharsets.UTF_8);

    /**
     * 使用指定的密钥和IV对数据进行AES解密
     *
     * @param key 用于解密的密钥
     * @param data 需要被解密的数据
     *
     * @return 解密后的字节数组
     */
    public static byte[] decrypt(byte[] key, byte[] data) {
        try {
            // 创建AES算法的密钥规范
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // 创建IV的参数规范
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // 获取指定类型的Cipher实例，并初始化为解密模式
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A key whose length is not a valid AES size (16, 24 or 32 bytes) makes init throw, so
            // decrypt returns null.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // 显式声明使用的Base64类为android.util.Base64
            byte[] decodedBytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
            // 对输入数据进行解密，获取解密后的字节数组
            return cipher.doFinal(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            // 打印堆栈跟踪以便调试
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // The decoded buffer or cipher output may be too large; GC is only requested, and the
            // method still returns null.
            System.gc();
            e.printStackTrace();
        }
        return null;
    }

}
