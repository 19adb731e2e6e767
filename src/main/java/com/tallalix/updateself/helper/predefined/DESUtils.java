/*
 * Encrypts and decrypts byte arrays with DES in ECB mode and no cipher padding. Before encrypting,
 * the input is zero-filled up to a multiple of 8 bytes. Decryption passes the data straight to the
 * cipher, so its length must already be a multiple of 8, and any zero fill stays in the result.
 */
package com.tallalix.updateself.helper.predefined;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {

    private DESUtils() {

    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return getCipher(2, key).doFinal(data);
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return getCipher(1, key).doFinal(pad(data, (byte) 0));
    }

    private static Cipher getCipher(int mode, byte[] key) throws Exception {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key));
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, secretKey);
        return cipher;
    }

    // Pads the data up to a multiple of the 8-byte DES block size.
    private static byte[] pad(byte[] array, byte filler) {
        int size, padding, copies;
        byte[] paddedArray;
        size = array.length;
        if ((size & 0x07) != 0) {
            // Rounds up to the next multiple of 8 by setting the low three bits and adding one:
            // size 13 gives 15 + 1 = 16, so bytes 13 to 15 become filler.
            copies = (size | 0x07) + 1;
            paddedArray = Arrays.copyOf(array, copies);
            padding = size;
            Arrays.fill(paddedArray, padding, copies, filler);
            return paddedArray;
        }
        return array;
    }
}
