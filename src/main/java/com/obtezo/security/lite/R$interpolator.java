/*
 * An interpolator id class with no fields declared.
 */
package com.obtezo.security.lite;

public final class R$interpolator {
}
