/*
 * Holds two public int arrays of ids: eight consecutive values, then four values with gaps between
 * them.
 */
package com.obtezo.security.lite;

public final class R$styleable {
  public static final int[] attrIdsFirst = new int[] {
      2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120
  };

  public static final int[] attrIdsSecond = new int[] {
      2130970311, 2130970327, 2130970330, 2130970334
  };
}
