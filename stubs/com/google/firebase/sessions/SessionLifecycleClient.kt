// Stand-in for Firebase Sessions' lifecycle client: events (sendLifecycleEvent) wait until the service is connected (serviceConnection).
package com.google.firebase.sessions

import android.os.Message
import android.os.Messenger
import kotlin.coroutines.CoroutineContext

class SessionLifecycleClient(private val backgroundContext: CoroutineContext) {
    @JvmField val queued = ArrayList<Int>()
    @JvmField var service: Messenger? = null
    @JvmField val serviceConnection = LifecycleServiceConnection(this)

    @Synchronized
    fun sendLifecycleEvent(type: Int) {
        val connected = service
        if (connected == null) queued.add(type) else connected.send(Message.obtain(null, type))
    }
}
