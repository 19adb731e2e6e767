/*
 * Final class with no members; nothing in it can be called.
 */
package com.tallalix.sc.common.utils;

public final class CommonPlaceholder {
}
