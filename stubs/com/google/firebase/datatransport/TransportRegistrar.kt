// Stand-in for Firebase's datatransport registrar: its three transport factory components.
package com.google.firebase.datatransport

import android.content.Context
import com.google.android.datatransport.TransportFactory
import s5.s_2

object TransportRegistrar {
    @JvmStatic
    fun a(container: s_2) = TransportFactory(container.get(Context::class.java), true)

    @JvmStatic
    fun b(container: s_2) = TransportFactory(container.get(Context::class.java), true)

    @JvmStatic
    fun c(container: s_2) = TransportFactory(container.get(Context::class.java), false)
}
