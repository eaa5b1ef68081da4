// Stand-in for Firebase Sessions' lifecycle service: it counts the foreground (1) and background (2) events it gets.
package com.google.firebase.sessions

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

class SessionLifecycleService : Service() {
    @JvmField val received = ArrayList<Int>()
    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            received.add(msg.what)
        }
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder
}
