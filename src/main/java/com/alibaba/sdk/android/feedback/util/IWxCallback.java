package com.alibaba.sdk.android.feedback.util;

/**
 * Result of a feedback request.
 */
public interface IWxCallback {
    void onSuccess(String result);

    /** code is the HTTP status, 0 when no response arrived. */
    void onError(int code, String info);
}
