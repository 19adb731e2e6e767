/*
 * Retrofit endpoint that posts fingerprints, token and mode to the server's APK check path and
 * returns the wrapped result as an untyped ApiResponse.
 */
package com.tallalix.healthcontrol.external.mode.remote;

import com.tallalix.healthcontrol.external.mode.remote.response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

public interface ApkCheckService {

    /**
     * APK检查接口
     *
     * @param request 包含待检查APK所需信息的请求参数对象
     *
     * @return 返回一个Call对象，其结果为包含详细响应信息的ApiResponse对象
     */
    @POST("check/apk")
    Call<ApiResponse<Object>> checkApk(@Body ApkCheckRequest request);
}
