/*
 * Declares an empty final class with no interpolator resource constants.
 */
package com.ixvirex.libbase;

public final class R$interpolator {
}
