/*
 * Declares no members, so no array here groups the six IDs from R$attr.
 */
package com.ixvirex.libbase;

public final class R$styleable {
}
