/*
 * Integer ids for data-binding variables, numbered 0 to 9 in the alphabetical order of their
 * names; DataBinderMapperImpl maps only three of them back to names.
 */
package com.tallalix.sc.clean.task;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dlg = 2;

  public static final int fragment = 3;

  public static final int listeners = 4;

  public static final int onClick = 5;

  public static final int powerapp = 6;

  public static final int powermodel = 7;

  public static final int saverpowermodel = 8;

  public static final int viewmodel = 9;
}
