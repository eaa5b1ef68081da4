/*
 * Covers an HTTP exchange, a date-time parse context, ALPN protocol encoding, session equality and
 * certificate chain cleaning. The suppressions let the test reach internal declarations. The
 * exchange test writes a request body, reads a canned HTTP/1.1 response, and then feeds failures
 * to see how the counts on the connection and the finder change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import app.galvenor.tasks.GalvenorAction
import app.session.Dependency
import app.session.SessionDetails
import app.settings2.PlatformHelper
import java.net.ProxySelector
import java.security.cert.Certificate
import java.security.KeyStore
import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.temporal.ChronoField
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import javax.net.SocketFactory
import okhttp.ExchangeFinder
import okhttp.Http1ExchangeCodec
import okhttp.RealCall
import okhttp.RealConnection
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.TlsVersion
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.internal.tls.CertificateChainCleaner
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import protocol.HttpProtocol

class ExchangeTest {
    @Test
    fun anExchangeRunsARequestAndTracksFailures() {
        // The Content-Length of 5 matches the five-byte body "hello".
        val wire = Buffer().writeUtf8("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: 5\r\n\r\nhello")
        val sent = Buffer()
        val connection = RealConnection("route")
        val call = RealCall("client")
        val finder = ExchangeFinder()
        val exchange = Exchange(call, finder, Http1ExchangeCodec(connection, wire, sent))

        // Writing two bytes and closing the body sends them through the codec into sent and marks
        // the call's request body as closed.
        exchange.createRequestBody(Request.Builder().url("http://localhost/").post("hi".toByteArray().toRequestBody()).build(), false).apply {
            write(Buffer().writeUtf8("hi"), 2)
            close()
        }
        assertEquals("hi", sent.readUtf8())
        assertFalse(call.requestBodyOpen)
        // The header builder points back at this exchange. Reading the opened body to the end
        // closes the call's response body.
        val builder = exchange.readResponseHeaders(false)!!
        assertSame(exchange, builder.exchange)
        val body = exchange.openResponseBody(builder.build())
        assertEquals("text/plain" to 5L, body.contentType().toString() to body.contentLength())
        assertEquals("hello", body.string())
        assertFalse(call.responseBodyOpen)

        // The first refused stream only counts as refused. The second also counts a route failure
        // and stops new exchanges. A plain IOException adds another route failure and records the
        // route as failed, leaving the finder with two refused streams and one other failure.
        exchange.trackFailure(StreamResetException(ErrorCode.REFUSED_STREAM))
        assertEquals(listOf(1, 0), listOf(connection.refusedStreamCount, connection.routeFailureCount))
        exchange.trackFailure(StreamResetException(ErrorCode.REFUSED_STREAM))
        assertEquals(listOf(2, 1), listOf(connection.refusedStreamCount, connection.routeFailureCount))
        assertTrue(connection.noNewExchanges && exchange.hasFailure)
        exchange.trackFailure(java.io.IOException("reset"))
        assertEquals(2, connection.routeFailureCount)
        assertTrue("route" in RealConnection.failedRoutes)
        assertEquals(listOf(2, 1), listOf(finder.refusedStreamCount, finder.otherFailureCount))
    }

    @Test
    fun theParseContextKeepsFieldsAndTheZone() {
        val context = Exchange(DateTimeFormatter.ISO_LOCAL_DATE.withLocale(Locale.US).withDecimalStyle(DecimalStyle.STANDARD).withChronology(IsoChronology.INSTANCE))
        // The last argument comes back when the year is new or repeated. A conflicting year
        // returns the bitwise complement of the third argument (~5 is -6), and the field still
        // takes 2025.
        assertEquals(7, context.setParsedField(ChronoField.YEAR, 2024, 3, 7))
        assertEquals(9, context.setParsedField(ChronoField.YEAR, 2024, 5, 9))
        assertEquals(-6, context.setParsedField(ChronoField.YEAR, 2025, 5, 9))
        assertEquals(2025L, context.getFieldValue(ChronoField.YEAR))
        context.setZone(ZoneId.of("UTC"))
        // The copy starts without parsed fields. regionMatches stays case sensitive until
        // caseSensitive is cleared, and offset 1 leaves fewer than three characters to compare.
        val copy = Exchange(context)
        assertEquals(null, copy.getFieldValue(ChronoField.YEAR))
        assertTrue(copy.regionMatches("GMT+1", 0, "GMT", 0, 3))
        assertFalse(copy.regionMatches("gmt", 0, "GMT", 0, 3))
        copy.caseSensitive = false
        assertTrue(copy.regionMatches("gmt", 0, "GMT", 0, 3) && copy.charEquals('a', 'A'))
        assertFalse(copy.regionMatches("gmt", 1, "GMT", 0, 3))
    }

    @Test
    fun protocolsBecomeAlpnBytesAndSessionsCompareById() {
        val protocols = listOf(HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_1_1, HttpProtocol.HTTP_2)
        // HTTP/1.0 has no ALPN name and is dropped. Each remaining name is written after a length
        // byte: 8 for "http/1.1" and 2 for "h2".
        assertEquals(listOf("http/1.1", "h2"), PlatformHelper.toProtocolNames(protocols))
        assertEquals("\u0008http/1.1\u0002h2", String(PlatformHelper.encodeProtocols(protocols)))

        // Session details with different ids are not equal, while dependencies wrapping the same
        // mutex are equal.
        assertNotEquals(SessionDetails("s1"), SessionDetails("s2"))
        val mutex = Mutex()
        assertEquals(Dependency(mutex), Dependency(mutex))
    }

    @Test
    fun certificateChainsAreCleanedForTheirHost() {
        val keys = KeyStore.getInstance("PKCS12")
        // Loads the test CA certificate from a PKCS12 resource.
        ExchangeTest::class.java.getResourceAsStream("/mqtt/send/ca.p12").use { keys.load(it, "testpass".toCharArray()) }
        val ca = keys.getCertificate("ca")
        val hosts = ArrayList<String>()
        // The cleaner keeps only the first certificate and records each hostname it is asked
        // about.
        val pinning = CertificatePinner.DEFAULT.withCertificateChainCleaner(object : CertificateChainCleaner() {
            override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> = chain.take(1).also { hosts += hostname }
        })
        // With the cleaner the chain is cut to one certificate, and the default pinner returns it
        // unchanged. The handshake form takes its host from the address, as the recorded hosts
        // show.
        assertEquals(listOf(ca), GalvenorAction(pinning, listOf(ca, ca), "example.test", 8).invoke())
        assertEquals(listOf(ca, ca), GalvenorAction(CertificatePinner.DEFAULT, listOf(ca, ca), "example.test", 8).invoke())
        val address = Address("peer.test", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault())
        assertEquals(listOf(ca), GalvenorAction(pinning, Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, listOf(ca, ca), emptyList()), address, 9).invoke())
        assertEquals(listOf("example.test", "peer.test"), hosts)
    }
}
