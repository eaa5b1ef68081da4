package tls

// Stand-in for OkHttp's CertificatePinner.
class CertificatePinning(val chainCleaner: ChainCleaner?) {
    fun interface ChainCleaner {
        fun clean(host: String, chain: List<*>): List<*>?
    }
}
