/*
 * Lazily builds one OkHttpClient with 60-second timeouts, the SafeDns resolver and the
 * HostOverride interceptor, derives from it an API client with header and logging interceptors,
 * and gives that client to a Retrofit ApiService using GsonProvider's Gson. First access to
 * apiService builds the derived client, which in turn builds the base one.
 */
package com.norvivel.zysx.network

import com.norvivel.app.utils.GsonProvider
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiManager {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            connectTimeout(60, TimeUnit.SECONDS)
            dns(SafeDns())
            addInterceptor(HostOverride())
            // Custom SSL setup only applies to the "appDis" channel
            if ("newsDis" == "appDis") {
                sslSocketFactory(SslUtils.getSSLSocketFactory(), SslUtils.getX509TrustManager())
                hostnameVerifier(SslUtils.getHostnameVerifier())
            }
        }.build()
    }

    private val apiOkHttpClient: OkHttpClient by lazy {
        val logging = LoggingInterceptor.Builder().setLevel(
            Level.NONE
        ).tag("bolan")
            .log(2)
            .build()
        // newBuilder keeps the base settings, so the exported okHttpClient stays free of the
        // header and logging interceptors.
        okHttpClient.newBuilder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(logging)
            .build()
    }

    val instance: ApiManager get() = this

    /**
     * Without the renamed JVM name this method would clash with the getApiService getter generated
     * for the apiService property.
     */
    @JvmName("apiServiceOf")
    fun getApiService(): ApiService = apiService

    val apiService: ApiService by lazy {
        val retrofit = Retrofit.Builder()
            .client(apiOkHttpClient)
            .baseUrl("https://api.service.example/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
        retrofit.create(ApiService::class.java)
    }
}
