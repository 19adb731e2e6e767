/*
 * Declares an empty final class with no array resource constants.
 */
package com.ixvirex.libbase;

public final class R$array {
}
