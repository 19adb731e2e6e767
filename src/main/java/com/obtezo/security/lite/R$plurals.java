/*
 * Declares a final class with no plurals ids.
 */
package com.obtezo.security.lite;

public final class R$plurals {
}
