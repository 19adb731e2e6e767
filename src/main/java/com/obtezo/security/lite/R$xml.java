/*
 * Declares a final class with no xml ids.
 */
package com.obtezo.security.lite;

public final class R$xml {
}
