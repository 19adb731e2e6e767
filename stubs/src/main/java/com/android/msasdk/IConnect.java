/* Stand-in for the device-identifier (MSA) SDK's connect callback (com.android.msasdk, not served). */
package com.android.msasdk;

public interface IConnect {
    void connectSuccess(boolean isSupport);
}
