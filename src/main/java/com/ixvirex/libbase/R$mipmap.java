package com.ixvirex.libbase;

/**
 * No mipmap resources; referencing any field here fails compilation.
 */
public final class R$mipmap {
}
