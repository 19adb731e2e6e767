/*
 * Holds one mutable static flag, ENABLE, which starts out true.
 */
package com.tallalix.dynamicisland;

public class DynamicIslandConst {
    public static boolean ENABLE = true;
}
