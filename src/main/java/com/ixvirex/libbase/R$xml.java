/*
 * Declares an empty final class with no XML resource constants.
 */
package com.ixvirex.libbase;

public final class R$xml {
}
