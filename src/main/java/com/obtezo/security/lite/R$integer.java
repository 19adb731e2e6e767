/*
 * Declares a final class with no integer ids in it.
 */
package com.obtezo.security.lite;

public final class R$integer {
}
