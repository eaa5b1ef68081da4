// Stand-in for OkHttp's OkHttpClient.Builder under its obfuscated names: t and s are the read and write timeouts in ms, c the interceptors.
package ub

import http.Interceptor

class z_2 {
    @JvmField var t = 0
    @JvmField var s = 0
    @JvmField val c: MutableList<Interceptor> = ArrayList()
}
