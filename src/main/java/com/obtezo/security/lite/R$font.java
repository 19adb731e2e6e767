/*
 * An empty final class that defines no font ids.
 */
package com.obtezo.security.lite;

public final class R$font {
}
