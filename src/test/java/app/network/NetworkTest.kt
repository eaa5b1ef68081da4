/*
 * Sends requests through a client whose first two interceptors under test rewrite the URL and the
 * User-Agent. A final stub interceptor records each request and answers an empty 200, so nothing
 * reaches the network. The "url" header picks the target: "api" goes to the stored api host, "sdk"
 * and "push" go to prefixed site domains, "node" goes to the stored node address, and any other
 * value keeps the original host. A blank site domain falls back to a domain chosen by the default
 * locale. A separate test checks how ProgressRequestBody reports bytes while a body is written.
 */
package app.network

import app.storage.ProfileStorage
import buffer.BufferedSink
import http.RequestBody
import java.util.Locale
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the stub interceptor. Because it runs last, it holds each request exactly as the
     * earlier interceptors left it.
     */
    private val sent = ArrayList<Request>()
    private val client = OkHttpClient.Builder()
        .addInterceptor(UrlInterceptor(ProfileStorage(context), Logger()))
        .addInterceptor(UserAgentInterceptor(context))
        .addInterceptor { chain ->
            sent += chain.request()
            // Ends the chain with a built response, so no connection is opened and execute()
            // returns at once.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        .build()

    /**
     * Writes the three preferences the URL interceptor reads. The api host deliberately carries
     * port 8443 so the tests can check which port survives.
     */
    private fun settings(siteDomain: String, node: String) = context.getSharedPreferences("chat_sdk", 0).edit()
        .putString("api_host", "api.chat.test:8443").putString("site_domain", siteDomain)
        .putString("node_address", node).commit()

    /**
     * Every request starts at origin.test:8080 with path /v1/path?a=1 and a stale "User-Agent", so
     * each assertion shows only what the interceptors changed.
     */
    private fun send(service: String): Request {
        client.newCall(Request.Builder().url("https://origin.test:8080/v1/path?a=1")
            .header("User-Agent", "old").header("url", service).build()).execute().close()
        return sent.last()
    }

    @Test
    fun urlHeaderPicksTheHostAndUserAgentIsReplaced() {
        settings("site.test", "node7.test:9443")
        // Only the host is compared, since the stored api host "api.chat.test:8443" also carries a
        // port.
        assertEquals("api.chat.test", send("api").url.host)
        assertEquals("sdk.site.test", send("sdk").url.host)
        assertEquals("push.site.test", send("push").url.host)
        val node = send("node")
        // The node address replaces both host and port (9443), while the original path and query
        // string stay as they were.
        assertEquals("https://node7.test:9443/v1/path?a=1", node.url.toString())
        // The routing header is removed once it has been used, so it never goes out with the
        // request.
        assertNull(node.header("url"))
        // single() proves the old "User-Agent" was replaced rather than a second one added.
        val agent = node.headers("User-Agent").single()
        assertTrue(agent, agent.startsWith("ChatKit-Android/2.7.0 (Mobile; Device=") &&
            agent.endsWith("Host=com.fensanix.sdk; OkHttp=4.12.0); Engine=native"))
    }

    @Test
    fun blankDomainFollowsTheLanguageAndNodeWithoutPortKeepsThePort() {
        // An empty site domain and a node address without a port are the two fallback cases this
        // test covers.
        settings("", "node7.test")
        val locale = Locale.getDefault()
        try {
            // With a Russian default locale, the blank domain resolves to the "chat-ru.example"
            // family. With English, it resolves to "chat.example".
            Locale.setDefault(Locale("ru"))
            assertEquals("push.chat-ru.example", send("push").url.host)
            Locale.setDefault(Locale.ENGLISH)
            assertEquals("sdk.chat.example", send("sdk").url.host)
        } finally {
            Locale.setDefault(locale)
        }
        // The node address "node7.test" has no port, so the request keeps the original 8080.
        assertEquals("node7.test:8080", send("node").url.run { "$host:$port" })
        // A service name the interceptor does not know leaves the URL's host unchanged.
        assertEquals("origin.test", send("other").url.host)
    }

    @Test
    fun progressBodyReportsTheBytesWrittenSoFar() {
        val body = object : RequestBody() {
            override fun contentType() = null

            override fun writeTo(sink: BufferedSink) {
                // Writes 10,000 zero bytes and then "end", 10,003 bytes in total, in one write
                // call.
                sink.write(ByteArray(10_000)).writeUtf8("end")
            }
        }
        val progress = ArrayList<Long>()
        val out = okio.Buffer()
        ProgressRequestBody(body) { progress += it }.writeTo(out)
        assertEquals(10_003L, out.size)
        // The listener receives cumulative totals, not per-chunk sizes. The first report comes at
        // 8192 bytes, one full okio segment, and the second at the 10,003-byte total.
        assertEquals(listOf(8192L, 10_003L), progress)
    }
}
