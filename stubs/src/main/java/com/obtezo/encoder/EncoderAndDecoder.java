/*
 * Stand-in for the maker's payload codec (com.obtezo.encoder, not served by any registry). Its
 * cipher and key are not in this source, so nothing it is given can be decoded: decrypt answers
 * "", which its caller treats as "it can't decode this str".
 */
package com.obtezo.encoder;

public final class EncoderAndDecoder {
    private EncoderAndDecoder() {
    }

    public static String decrypt(String data) {
        return "";
    }
}
