/*
 * Holds shared constants for the package: integer codes, a buffer size, a service name string and
 * a temporary-data directory path built from the device's external storage root. As a
 * package-private interface, its fields are implicitly public, static and final, and visible only
 * within com.baidu.location.
 */
package com.baidu.location;

import android.os.Environment;

interface LocationConstants {

    /**
     * Every int and String literal here is a compile-time constant, so using classes inline the
     * value; changing one means recompiling its callers.
     */
    public static final int codeByte = 2;

    public static final int codeChar = 208;

    public static final int codeCase = 111;

    public static final int codeElse = 92;

    /**
     * Shares the value 1 with code1, so the two cannot both be case labels in one switch.
     */
    public static final int codeGoto = 1;

    public static final int codeLong = 43;

    public static final int codeNew = 203;

    public static final int codeTry = 25;

    public static final int codeVoid = 26;

    public static final int code0 = 0;

    public static final int code1 = 1;

    public static final int code11 = 11;

    public static final int code12b = 12;

    public static final int code3 = 3;

    public static final int code4 = 4;

    public static final int code12000 = 12000;

    public static final int code13 = 13;

    public static final int code14 = 14;

    public static final int code15 = 15;

    public static final int code21 = 21;

    public static final int code22 = 22;

    public static final int code23 = 23;

    public static final int code24 = 24;

    public static final int code27 = 27;

    public static final int code28 = 28;

    public static final int code31 = 31;

    public static final int code41 = 41;

    public static final int code42 = 42;

    public static final int code51 = 51;

    public static final int code52 = 52;

    public static final int code53 = 53;

    public static final int code54 = 54;

    public static final int code55 = 55;

    public static final int code56 = 56;

    public static final int code57 = 57;

    public static final int code61 = 61;

    public static final int code62 = 62;

    public static final int code63 = 63;

    public static final int code64 = 64;

    public static final int code65 = 65;

    public static final int code71 = 71;

    public static final int code81 = 81;

    public static final int code91 = 91;

    public static final int code101 = 101;

    public static final int code110 = 110;

    public static final int code201 = 201;

    public static final int code202 = 202;

    public static final int code204 = 204;

    public static final int code205 = 205;

    public static final int code206 = 206;

    public static final int code207 = 207;

    public static final int bufferSize = 2048;

    public static final String serviceName = "baidu_location_service";

    /**
     * Not a compile-time constant: it is evaluated once when the interface is first initialized,
     * so later changes to the storage root are not picked up; the result is that root's path with
     * /baidu/tempdata appended.
     */
    public static final String tempDataPath = Environment
            .getExternalStorageDirectory().getPath() + "/baidu/tempdata";
}
