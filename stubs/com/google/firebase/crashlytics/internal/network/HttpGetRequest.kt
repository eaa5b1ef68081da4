// Stand-in for Crashlytics' HttpGetRequest over HttpURLConnection.
package com.google.firebase.crashlytics.internal.network

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpGetRequest(private val url: String, private val queryParams: Map<String, String>) {
    private val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String) = apply { headers[name] = value }

    fun execute(): HttpResponse {
        val query = queryParams.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        // No connect or read timeout is set here, unlike Crashlytics, which sets both before
        // connecting.
        val connection = URL(if (query.isEmpty()) url else "$url?$query").openConnection() as HttpURLConnection
        try {
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val code = connection.responseCode
            val body = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }
            return HttpResponse(code, body)
        } finally {
            connection.disconnect()
        }
    }
}
