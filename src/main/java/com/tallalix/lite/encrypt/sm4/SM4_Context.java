package com.tallalix.lite.encrypt.sm4;

/** State of one SM4 operation: direction (1 encrypt, 0 decrypt), padding and key. */
public class SM4_Context {
    public int mode = 1;
    public boolean isPadding = true;
    public byte[] key;
}
