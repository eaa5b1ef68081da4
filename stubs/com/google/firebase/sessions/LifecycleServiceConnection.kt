// Stand-in for Firebase Sessions' lifecycle client's service connection: on connect the client's waiting events are sent.
package com.google.firebase.sessions

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger

class LifecycleServiceConnection(private val client: SessionLifecycleClient) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder == null) return
        synchronized(client) { client.service = Messenger(binder) }
        val waiting = synchronized(client) { client.queued.toList().also { client.queued.clear() } }
        waiting.forEach { client.sendLifecycleEvent(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        synchronized(client) { client.service = null }
    }
}
