// Stand-in for Play services' GoogleApi: doUnregisterEventListener unregisters the listener of a key.
package com.google.android.gms.common.api

import com.google.android.gms.common.api.internal.ListenerHolder

abstract class GoogleApi {
    abstract fun doUnregisterEventListener(listenerKey: ListenerHolder.ListenerKey, methodKey: Int)
}
