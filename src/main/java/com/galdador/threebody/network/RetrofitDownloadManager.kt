/*
 * Builds a process-wide Retrofit for file downloads over a bare OkHttpClient with 30-second
 * timeouts and no interceptors or converters. The instance is created once, under a lock, on first
 * access, and it uses RetrofitHttpManager's base URL as read at that moment.
 */
package com.galdador.threebody.network

import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RetrofitDownloadManager private constructor() {
    private val retrofit: Retrofit
    private val client: OkHttpClient

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitDownloadManager()
        }

        private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    init {
        client = OkHttpClient.Builder()
            .hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
            // 设置超时
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // baseUrl() is read only here, so changing the system property after first use has no
        // effect on this instance.
        retrofit = Retrofit.Builder()
            .baseUrl(RetrofitHttpManager.baseUrl())
            .client(client)
            .build()
    }

    fun create(serviceClass: Class<*>): Any {
        return retrofit.create(serviceClass)
    }

}
