/*
 * An empty final class with no navigation ids declared.
 */
package com.obtezo.security.lite;

public final class R$navigation {
}
