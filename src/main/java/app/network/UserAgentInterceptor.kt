/*
 * Replaces any User-Agent header on each request with one built from the device make and model,
 * Android release and SDK level, the app's package name and Center.engine.
 */
package app.network

import android.content.Context
import android.os.Build
import core.Center
import okhttp3.Interceptor.Chain
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class UserAgentInterceptor(private val appContext: Context) : Interceptor {

    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        val builder = realChain.request().newBuilder()
        builder.removeHeader("User-Agent")
        val ua = "ChatKit-Android/2.7.0 (" +
                "Mobile; " +
                "Device=${Build.MANUFACTURER}/${Build.MODEL}; " +
                "Platform=Android/${Build.VERSION.RELEASE},${Build.VERSION.SDK_INT}; " +
                "Host=${appContext.packageName}; " +
                "OkHttp=4.12.0); " +
                "Engine=${Center.engine}"
        // Because the removal above already dropped every earlier value, the request carries
        // exactly this one User-Agent.
        builder.header("User-Agent", ua)
        return realChain.proceed(builder.build())
    }
}
