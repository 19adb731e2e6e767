package com.tallalix.sc.common.utils.httpManager;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and the code of its answer. */
public class SMIntercept implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        CommonLog.d(CommonLog.TAG_NETCONFIG, request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
