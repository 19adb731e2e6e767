/*
 * Declares an empty final class with no boolean resource constants.
 */
package com.ixvirex.libbase;

public final class R$bool {
}
