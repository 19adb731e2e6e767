/*
 * A final class that holds no mipmap ids.
 */
package com.obtezo.security.lite;

public final class R$mipmap {
}
