/*
 * Builds the single Retrofit used for API calls over an OkHttpClient with 60-second timeouts,
 * connection retries, redirect following, no proxy and a RequestInterceptor on every request. It
 * is created lazily under a lock, and baseUrl() supplies the server for both this and
 * RetrofitDownloadManager.
 */
package com.galdador.threebody.network

import interceptor.RequestInterceptor

import java.net.Proxy
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitHttpManager private constructor() {
    private val retrofit: Retrofit
    private val client: OkHttpClient

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitHttpManager()
        }

        /** System property naming the server both Retrofit instances talk to. */
        const val BASE_URL_PROPERTY = "threebody.baseUrl"

        /** The server the app names when the setting is absent. */
        const val DEFAULT_BASE_URL = "https://api.example"

        /**
         * Reads the system property at call time, falling back to the default when unset; each
         * manager calls it once in init, so set the property before either instance is first used.
         */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

        private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    init {
        client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
            // 设置超时
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            // 拦截器
            .addInterceptor(RequestInterceptor())
            .proxy(Proxy.NO_PROXY)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun create(serviceClass: Class<*>): Any {
        return retrofit.create(serviceClass)
    }

}
