// Stand-in for OkHttp's Response and its Builder: status, headers and the builder's exchange.
package okhttp

import app.core.Exchange

class Response(@JvmField val code: Int, @JvmField val headers: Map<String, String>) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value

    class Builder(@JvmField val code: Int) {
        @JvmField val headers = LinkedHashMap<String, String>()
        @JvmField var exchange: Exchange? = null

        fun build() = Response(code, headers)
    }
}
