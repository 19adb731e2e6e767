/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served). This device has no identifier
 * service to trust a certificate or answer a query, so the certificate is never accepted and
 * every query reports the device as not supported (the caller then hands its listener an empty
 * supplier).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230202;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(int timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean isClearDeviceInfoLog, boolean isQueryOaid,
            boolean isQueryVaid, boolean isQueryAaid, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
