/*
 * Declares an empty final class with no animator resource constants.
 */
package com.ixvirex.libbase;

public final class R$animator {
}
