package tls

import java.net.URL

// Stand-in for OkHttp's Address.
class ServerAddress(val url: URL)
