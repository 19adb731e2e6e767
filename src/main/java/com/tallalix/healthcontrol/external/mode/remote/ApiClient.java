package com.tallalix.healthcontrol.external.mode.remote;

import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The health-control check server's client. Its address is the system property
 * "tallalix.healthcontrol.url" (this machine by default).
 */
public final class ApiClient {
    public static final Lazy<ApkCheckService> apkCheckService = LazyKt.lazy(() -> new Retrofit.Builder()
            .baseUrl(System.getProperty("tallalix.healthcontrol.url", "http://127.0.0.1:8089/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApkCheckService.class));
}
