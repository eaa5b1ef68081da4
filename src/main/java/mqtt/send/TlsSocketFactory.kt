/*
 * Wraps a TLS socket factory that trusts either one supplied X.509 certificate or the Android CA
 * store, and makes every socket it creates enable TLSv1, TLSv1.1 and TLSv1.2. The init block
 * builds the SSL context once and keeps its factory in delegate. Each override forwards to
 * delegate and then sets the enabled protocols on the returned socket.
 */
package mqtt.send

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

class TlsSocketFactory(options: TlsOptions) : SSLSocketFactory() {
    val delegate: SSLSocketFactory

    init {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val keyManagerFactory = KeyManagerFactory.getInstance("X509")

        val store = if (options.certificateStream != null) {
            val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Calling load(null, null) starts an empty keystore, so the supplied certificate
            // becomes its only trust anchor.
            trustStore.load(null, null)

            val inputStream = options.certificateStream

            val cf = CertificateFactory.getInstance("X.509")
            // generateCertificate reads a single certificate from the stream, and the cast fails
            // if that certificate is not X.509.
            val certificate = inputStream.let {
                val cert = cf.generateCertificate(it)
                cert as X509Certificate
            }
            // The subject's distinguished name serves as the keystore alias.
            trustStore.setCertificateEntry(certificate.subjectX500Principal.name, certificate)

            trustStore
        } else {
            // Without a stream, the device's AndroidCAStore, loaded with no parameter, is the
            // trust source.
            KeyStore.getInstance("AndroidCAStore").also { it.load(null) }
        }

        trustManagerFactory.init(store)
        // Null key material gives no client certificate, so only the server side is authenticated.
        keyManagerFactory.init(null, null)

        // The context is requested as TLSv1.2, while the protocols a socket actually offers come
        // from the per-socket list set below.
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, SecureRandom())
        delegate = sslContext.socketFactory
    }

    override fun createSocket(): Socket {
        return delegate.createSocket()
                .apply { (this as SSLSocket).enabledProtocols = arrayOf("TLSv1", "TLSv1.1", "TLSv1.2") }
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over an already connected socket, and autoClose decides whether closing the TLS
     * socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return delegate.createSocket(s, host, port, autoClose)
                .apply { (this as SSLSocket).enabledProtocols = arrayOf("TLSv1", "TLSv1.1", "TLSv1.2") }
    }

    override fun createSocket(host: String, port: Int): Socket {
        return delegate.createSocket(host, port)
                .apply { (this as SSLSocket).enabledProtocols = arrayOf("TLSv1", "TLSv1.1", "TLSv1.2") }
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return delegate.createSocket(host, port, localHost, localPort)
                .apply { (this as SSLSocket).enabledProtocols = arrayOf("TLSv1", "TLSv1.1", "TLSv1.2") }
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return delegate.createSocket(host, port)
                .apply { (this as SSLSocket).enabledProtocols = arrayOf("TLSv1", "TLSv1", "TLSv1.1", "TLSv1.2") }
    }

    /**
     * Like the other overloads, but it binds to the given local address and port before
     * connecting.
     */
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return delegate.createSocket(address, port, localAddress, localPort)
                .apply { (this as SSLSocket).enabledProtocols = arrayOf("TLSv1", "TLSv1.1", "TLSv1.2") }
    }

}
