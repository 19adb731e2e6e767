/*
 * A final class that defines no raw resource ids.
 */
package com.obtezo.security.lite;

public final class R$raw {
}
