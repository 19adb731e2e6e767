/*
 * Declares a final class that carries no array id constants at all.
 */
package com.obtezo.security.lite;

public final class R$array {
}
