/*
 * Rewrites each outgoing request's host according to its "url" headers, using addresses from
 * profile storage. It then strips those headers and passes the request on. When the stored site
 * domain is blank, the fallback domain depends on the device language.
 */
package app.network

import okhttp3.Interceptor.Chain
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Request
import java.net.URL
import java.util.Locale
import logging.Logger
import app.storage.ProfileStorage

class UrlInterceptor(
    private val storage: ProfileStorage,
    private val logger: Logger,
) : Interceptor {

    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request: Request = realChain.request()

        val lang = Locale.getDefault().language.lowercase()
        // Example: a default locale of ru-RU gives "ru", so a blank site domain makes "push"
        // resolve to push.chat-ru.example.
        val default = if (lang == "ru") "chat-ru.example" else "chat.example"

        val urlBuilder = request.url.newBuilder()

        // Each "url" header names the service whose host replaces the request's host
        for (header in request.headers("url")) {

            // Unknown values are ignored; with several headers, each sets the host in turn, so the
            // last matching one decides.
            when (header) {
                "api" -> urlBuilder.host(storage.apiHost())
                "sdk" -> urlBuilder.host("sdk.${storage.siteDomain().ifBlank { default }}").run {
                    logger.log(this.toString())
                }
                "node" -> with(URL("https://${storage.nodeAddress()}")) {
                    urlBuilder.host(host)
                    // URL reports -1 when the stored address names no port, and then the request
                    // keeps its own port.
                    if (port != -1) urlBuilder.port(port)
                }
                "push" -> urlBuilder.host("push." + storage.siteDomain().ifBlank { default })
                "telemetry" -> urlBuilder.host("telemetry." + storage.siteDomain().ifBlank { default })
            }
        }

        val newReq = request.newBuilder().removeHeader("url").url(urlBuilder.build()).build()

        return realChain.proceed(newReq)
    }
}
