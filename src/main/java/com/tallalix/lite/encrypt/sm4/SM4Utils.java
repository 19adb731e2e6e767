/*
 * Encrypts and decrypts UTF-8 text with SM4 in CBC or ECB mode, with padding always on. Callers
 * set the key, the IV and the hex flag through the setters before any crypt call. Each call reads
 * those fields, builds a fresh context and cipher, sets the direction in ctx.mode, installs an
 * encryption or decryption key schedule and runs the block mode. Decryption failures become
 * IllegalStateException, while encryption failures print a stack trace and return null.
 */
package com.tallalix.lite.encrypt.sm4;

import com.tallalix.lite.encrypt.EncodeUtil;

import java.nio.charset.StandardCharsets;

public class SM4Utils {
    private String secretKey = "";
    private String iv = "";
    /**
     * When true, secretKey and iv are parsed as hex. When false, their default-charset bytes are
     * used, so a 16-character ASCII key gives the 16 bytes of SM4's 128-bit key, while the same
     * key in hex needs 32 characters.
     */
    private boolean hexString = false;

    public SM4Utils() {
    }

    public String decryptData_CBC(byte[] cipherData) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            // 0 = decrypt
            ctx.mode = 0;

            byte[] keyBytes;
            byte[] ivBytes;
            // The IV follows the same flag as the key, so both must be given in the same form.
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
                ivBytes = EncodeUtil.hexStringToBytes(iv);
            } else {
                keyBytes = secretKey.getBytes();
                ivBytes = iv.getBytes();
            }

            SM4 sm4 = new SM4();
            // SM4 decrypts by running its rounds with the round keys in reverse order, so this
            // needs the decryption schedule rather than sm4_setkey_enc.
            sm4.sm4_setkey_dec(ctx, keyBytes);
            byte[] decrypted = sm4.sm4_crypt_cbc(ctx, ivBytes, cipherData);
            // Decodes as UTF-8, matching the encoding that the encrypt methods apply to the
            // plaintext.
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("SM4 CBC decryption failed", e);
        }
    }

    public String decryptData_ECB(byte[] cipherData) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            // 0 = decrypt
            ctx.mode = 0;

            // ECB takes no IV, so the iv field is ignored here.
            byte[] keyBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
            } else {
                keyBytes = secretKey.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_dec(ctx, keyBytes);
            byte[] decrypted = sm4.sm4_crypt_ecb(ctx, cipherData);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("SM4 ECB decryption failed", e);
        }
    }

    public byte[] encryptData_CBC(String plainText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            // 1 = encrypt
            ctx.mode = 1;

            byte[] keyBytes;
            byte[] ivBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
                ivBytes = EncodeUtil.hexStringToBytes(iv);
            } else {
                keyBytes = secretKey.getBytes();
                ivBytes = iv.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_enc(ctx, keyBytes);
            byte[] encrypted = sm4.sm4_crypt_cbc(ctx, ivBytes, plainText.getBytes(StandardCharsets.UTF_8));
            return encrypted;
        } catch (Exception e) {
            // On failure the caller gets null instead of an exception, so results must be
            // null-checked.
            e.printStackTrace();
        }
        return null;
    }

    public byte[] encryptData_ECB(String plainText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            // 1 = encrypt
            ctx.mode = 1;

            byte[] keyBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
            } else {
                keyBytes = secretKey.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_enc(ctx, keyBytes);
            // Without an IV, the same key and plaintext always give the same ciphertext.
            byte[] encrypted = sm4.sm4_crypt_ecb(ctx, plainText.getBytes(StandardCharsets.UTF_8));
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getIv() {
        return iv;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public boolean isHexString() {
        return hexString;
    }

    public void setHexString(boolean hexString) {
        this.hexString = hexString;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
