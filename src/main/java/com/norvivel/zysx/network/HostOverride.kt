package com.norvivel.zysx.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the requests for the app's hosts (API, static config, task host, the partners' state hosts) to the server that the
 * setting "jkyd.server" names (e.g. http://127.0.0.1:8080), read at each request;
 * without the setting they go where the code says.
 */
class HostOverride : Interceptor {

    private val hosts = setOf("api.service.example", "static.config.example", "api.sample-host.example") +
        (4..12).map { "m$it.partner.example" }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty("jkyd.server")?.toHttpUrl()
        if (server == null || request.url.host !in hosts) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
