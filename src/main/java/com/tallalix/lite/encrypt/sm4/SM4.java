package com.tallalix.lite.encrypt.sm4;

import com.tencent.kona.crypto.KonaCryptoProvider;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** SM4 block cipher (ECB and CBC, PKCS#7 padding when the context asks for it) over kona-crypto. */
public class SM4 {
    private static final Provider KONA = new KonaCryptoProvider();

    public void sm4_setkey_enc(SM4_Context ctx, byte[] key) {
        ctx.mode = 1;
        ctx.key = key;
    }

    public void sm4_setkey_dec(SM4_Context ctx, byte[] key) {
        ctx.mode = 0;
        ctx.key = key;
    }

    private static Cipher cipher(SM4_Context ctx, String mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("SM4/" + mode + "/" + (ctx.isPadding ? "PKCS7Padding" : "NoPadding"), KONA);
        int op = ctx.mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        SecretKeySpec key = new SecretKeySpec(ctx.key, "SM4");
        if (iv == null) {
            cipher.init(op, key);
        } else {
            cipher.init(op, key, new IvParameterSpec(iv));
        }
        return cipher;
    }

    public byte[] sm4_crypt_ecb(SM4_Context ctx, byte[] input) throws Exception {
        return cipher(ctx, "ECB", null).doFinal(input);
    }

    public byte[] sm4_crypt_cbc(SM4_Context ctx, byte[] iv, byte[] input) throws Exception {
        return cipher(ctx, "CBC", iv).doFinal(input);
    }
}
