// Stand-in for Play services' ListenerHolder: the key of its listener; ListenerKey is a listener and its type, Notifier tells a listener.
package com.google.android.gms.common.api.internal

class ListenerHolder(@JvmField val listenerKey: Any?) {
    data class ListenerKey(val listener: Any, val listenerType: String)

    interface Notifier {
        fun notifyListener(listener: Any?)
    }
}
