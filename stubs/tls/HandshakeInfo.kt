package tls

// Stand-in for OkHttp's Handshake.
class HandshakeInfo(private val certificates: List<*>) {
    fun peerCertificates(): List<*> = certificates
}
