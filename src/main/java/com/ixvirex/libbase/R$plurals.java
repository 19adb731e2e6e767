package com.ixvirex.libbase;

/**
 * No plurals resources; referencing any field here fails compilation.
 */
public final class R$plurals {
}
