/*
 * Calls a named method on another app's content provider through an unstable client and always
 * releases that client. It returns the provider's reply Bundle, or null when the provider is
 * absent or the call throws RemoteException.
 */
package com.tallalix.healthcontrol.external.mode.remote;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class ProviderCaller {

    private static final String TAG = "ProviderCall";

    /**
     * SafetyChecker uses index 0 as the token method name, so the order of this array matters.
     */
    public static final String[] providerMethods = {"GET_TOKEN", "GET_PHONE_NUMBER"};

    public static Bundle callProvider(String authority, Context context, String method, Bundle bundle) {
        Bundle output = null;

        // The authority alone forms the URI; the provider gets no path.
        Uri uri = Uri.parse("content://" + authority);

        // An unstable client keeps this process alive if the provider's process dies, and it is
        // null when no provider has that authority.
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);

        try {
            if (client != null) output = client.call(method, null, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.i(TAG, "provider call error", e);
        } finally {
            // Runs on both success and exception, so the client is never left open.
            closeClient(client);
        }

        return output;
    }

    public static void closeClient(ContentProviderClient client) {
        try {
            if (client == null) return;

            // ContentProviderClient gained close() in API 24; release() is the older way to free
            // the client.
            if (Build.VERSION.SDK_INT < 24) {
                client.release();
            } else {
                client.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }

}
