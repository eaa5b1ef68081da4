/*
 * Starts a loopback TLS server keyed from the ca.p12 resource and checks that a TlsSocketFactory
 * given only the CA certificate, as a stream, completes the handshake with it and reads the byte
 * the server writes.
 */
package mqtt.send

import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test

class TlsSocketFactoryTest {
    @Test
    fun trustsTheCaReadFromItsStream() {
        val password = "testpass".toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        javaClass.getResourceAsStream("ca.p12").use { keys.load(it, password) }
        val serverKeys = KeyManagerFactory.getInstance("SunX509").apply { init(keys, password) }
        val server = SSLContext.getInstance("TLS").apply { init(serverKeys.keyManagers, null, null) }
            .serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress())
        server.use {
            // Bounds accept, so the server thread ends if no client connects.
            server.soTimeout = 10_000
            thread { server.accept().use { it.getOutputStream().write(7) } }
            val ca = keys.getCertificate("ca").encoded.inputStream()
            TlsSocketFactory(TlsOptions(ca)).createSocket(server.inetAddress, server.localPort).use {
                assertEquals(7, it.getInputStream().read())
            }
        }
    }
}
