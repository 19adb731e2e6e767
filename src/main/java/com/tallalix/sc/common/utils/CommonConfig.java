package com.tallalix.sc.common.utils;

/**
 * General configure file.
 */
public class CommonConfig {
    /**
     * Compile-time constants; code guarded by them is fixed at build time.
     */
    public static final boolean TALLALIX_OS = true;
    /** Test application. */
    public static final boolean TEST_APP  = false;
}
