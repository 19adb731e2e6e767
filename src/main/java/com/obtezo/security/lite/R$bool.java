/*
 * A final class with no members, so it defines no boolean ids.
 */
package com.obtezo.security.lite;

public final class R$bool {
}
