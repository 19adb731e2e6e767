package com.alibaba.sdk.android.feedback.util.http;

import com.alibaba.sdk.android.feedback.util.IWxCallback;

/**
 * A request to the feedback server; run performs it.
 */
public abstract class HttpRequest {
    protected final IWxCallback callback;
    protected final String url;

    public HttpRequest(IWxCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    public abstract byte[] run();
}
