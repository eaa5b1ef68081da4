// Stand-in for OkHttp's OkHttpClient under its obfuscated name: the real client built from the builder's settings.
package ub

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class A_2(builder: z_2) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(builder.t.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(builder.s.toLong(), TimeUnit.MILLISECONDS)
        .apply { builder.c.forEach { addInterceptor(it) } }
        .build()
}
