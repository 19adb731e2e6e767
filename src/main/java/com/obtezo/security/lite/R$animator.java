/*
 * Declares an empty final class with no animator ids defined in it.
 */
package com.obtezo.security.lite;

public final class R$animator {
}
