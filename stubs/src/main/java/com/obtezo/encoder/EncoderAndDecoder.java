/*
 * Stand-in for the maker's payload codec (com.obtezo.encoder, not served by any registry). The
 * maker's cipher and key are not in this source; this is the stand-ins' own: AES (CBC, PKCS#5
 * padding) under a key of the stand-ins, a random IV before the cipher text, all as Base64 text.
 * The config server stand-in (standin.server.ConfigServer) encrypts the permission config with
 * encrypt; decrypt answers "" for input that doesn't decode, which its caller treats as "it can't
 * decode this str".
 */
package com.obtezo.encoder;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncoderAndDecoder {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecretKeySpec KEY =
            new SecretKeySpec("stand-in codec k".getBytes(StandardCharsets.US_ASCII), "AES");
    private static final int IV_LENGTH = 16;

    private EncoderAndDecoder() {
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data) {
        try {
            byte[] in = Base64.getDecoder().decode(data.trim());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
