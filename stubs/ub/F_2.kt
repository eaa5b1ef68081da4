// Stand-in for OkHttp's Response.Builder: status, headers and the exchange (m).
package ub

import app.core.Exchange

class F_2(@JvmField val code: Int) {
    @JvmField val headers = LinkedHashMap<String, String>()
    @JvmField var m: Exchange? = null

    fun build() = G_2(code, headers)
}
