// Stand-in for OkHttp's Response: status and headers.
package ub

class G_2(@JvmField val code: Int, @JvmField val headers: Map<String, String>) {
    companion object {
        @JvmStatic
        fun c(name: String, response: G_2): String? = response.headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    }
}
