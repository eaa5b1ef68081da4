package com.fensanix.sdk.socket

import android.os.Handler

/**
 * [timeoutTask] runs on [handler] when no message came for [timeoutMillis].
 */
class PingTimer(val handler: Handler, val timeoutTask: Runnable, val timeoutMillis: Long)
