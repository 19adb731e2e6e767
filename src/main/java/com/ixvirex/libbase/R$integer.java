/*
 * Declares an empty final class with no integer resource constants.
 */
package com.ixvirex.libbase;

public final class R$integer {
}
