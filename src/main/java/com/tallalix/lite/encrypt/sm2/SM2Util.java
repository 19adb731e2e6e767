/*
 * Signs and verifies text with SM2 through the standard Java security API, taking keys as hex
 * strings and returning signatures as raw bytes. The constructor registers the Kona provider,
 * which has to happen before any "SM2" lookup, so every method relies on an instance having been
 * built first. sign and verify decode the hex key with toBytes, turn the raw key bytes into a key
 * through a KeyFactory spec, and feed the content's bytes into a Signature. toHexString turns
 * signatures or key bytes back into text.
 */
package com.tallalix.lite.encrypt.sm2;

import com.tencent.kona.crypto.KonaCryptoProvider;
import com.tencent.kona.crypto.spec.SM2PrivateKeySpec;
import com.tencent.kona.crypto.spec.SM2PublicKeySpec;
import com.tencent.kona.java.util.HexFormat;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

public class SM2Util {
    public String TAG = "SM2Util";

    /**
     * Registers the provider for the whole JVM; Security.addProvider skips a provider already
     * installed under the same name, so building several instances adds it only once.
     */
    public SM2Util() {
        Security.addProvider(new KonaCryptoProvider());
    }


    /**
     * The content is encoded with the platform default charset, so signer and verifier need the
     * same default or the same string yields different bytes and verification fails.
     */
    private byte[] signBySm2(String content, byte[] privateKeyByte) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("SM2");
        PrivateKey privateKey = keyFactory.generatePrivate(new SM2PrivateKeySpec(privateKeyByte));
        Signature signature = Signature.getInstance("SM2");
        signature.initSign(privateKey);
        signature.update(content.getBytes());
        return signature.sign();
    }

    private boolean verifyBySm2(String content, byte[] signed, byte[] publicKeyByte) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("SM2");
        PublicKey publicKey = keyFactory.generatePublic(new SM2PublicKeySpec(publicKeyByte));
        Signature signature = Signature.getInstance("SM2");
        signature.initVerify(publicKey);
        signature.update(content.getBytes());
        return signature.verify(signed);
    }

    public KeyPair generateSm2KeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("SM2");
        KeyPair keyPair = kpg.generateKeyPair();
        ECPublicKey ecPublicKey = (ECPublicKey) keyPair.getPublic();
        ECPrivateKey ecPrivateKey = (ECPrivateKey) keyPair.getPrivate();
        return keyPair;
    }

    public byte[] sign(String content, String privateKeyString) throws Exception {

        byte[] result = signBySm2(content, toBytes(privateKeyString));
        return result;
    }

    /**
     * HexFormat.parseHex throws IllegalArgumentException on an odd length or a non-hex character,
     * and sign and verify let that exception through to the caller.
     */
    public byte[] toBytes(String hexString) {
        byte[] result = HexFormat.of().parseHex(hexString);
        return result;
    }

    public String toHexString(byte[] bytes) {
        String result = HexFormat.of().formatHex(bytes);
        return result;
    }

    public boolean verify(String content, byte[] signed, String publicKeyString) throws Exception {

        boolean result = verifyBySm2(content, signed, toBytes(publicKeyString));

        return result;
    }
}
