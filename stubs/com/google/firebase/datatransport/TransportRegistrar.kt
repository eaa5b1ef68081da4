// Stand-in for Firebase's datatransport registrar: its three transport factory components.
package com.google.firebase.datatransport

import android.content.Context
import com.google.android.datatransport.TransportFactory
import com.google.firebase.components.ComponentContainer

object TransportRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer) = TransportFactory(container.get(Context::class.java), true)

    @JvmStatic
    fun b(container: ComponentContainer) = TransportFactory(container.get(Context::class.java), true)

    @JvmStatic
    fun c(container: ComponentContainer) = TransportFactory(container.get(Context::class.java), false)
}
