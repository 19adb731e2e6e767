package com.ixvirex.libbase;

/**
 * No raw resources; referencing any field here fails compilation.
 */
public final class R$raw {
}
