/*
 * Stand-in for the cloud virus-scan SDK's service region (com.trustlook, not served by any
 * registry). The stand-in scores apps on the device, so the region selects nothing.
 */
package com.trustlook.sdk.data;

public enum Region {
    INTL
}
