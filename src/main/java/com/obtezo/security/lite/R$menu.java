/*
 * Declares a final class with no menu ids.
 */
package com.obtezo.security.lite;

public final class R$menu {
}
