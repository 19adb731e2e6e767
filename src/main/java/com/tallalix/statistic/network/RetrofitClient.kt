package com.tallalix.statistic.network

import com.tallalix.sc.common.utils.httpManager.HttpURLs
import com.tallalix.sc.common.utils.httpManager.SMIntercept
import com.tallalix.statistic.model.DomainInfoResults
import com.tallalix.statistic.model.Results
import com.tallalix.statistic.model.SendResults
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit services of the statistics server; the default host is HttpURLs.HOST. */
object RetrofitClient {

    interface ApiService {
        @FormUrlEncoded
        @POST("statistic/send")
        suspend fun send(@Field("factor") factor: String, @Field("data") data: String): SendResults

        @GET("statistic/activeTime")
        suspend fun getActiveTime(@Query("udid") udid: String): Results

        @GET("statistic/countryCode")
        suspend fun getCountryCode(): Results
    }

    interface Sm2ApiService {
        @GET("statistic/domain")
        fun getDomainInfo(): Call<DomainInfoResults>
    }

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun apiService(baseUrl: String = HttpURLs.HOST + "/"): ApiService =
        retrofit(baseUrl, OkHttpClient()).create(ApiService::class.java)

    fun sm2ApiService(): Sm2ApiService =
        retrofit(HttpURLs.HOST + "/", OkHttpClient.Builder().addInterceptor(SMIntercept()).build())
            .create(Sm2ApiService::class.java)
}
