package com.fensanix.sdk.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The chat's socket service; it counts as started from its first start until it is destroyed.
 */
class JivoWebSocketService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStarted = true
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        isStarted = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        var isStarted = false
    }
}
