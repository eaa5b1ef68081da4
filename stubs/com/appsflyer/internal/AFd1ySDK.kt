// Stand-in for AppsFlyer's error reporter: a logs an error with its message and keeps it.
package com.appsflyer.internal

import android.util.Log

class AFd1ySDK {
    @JvmField val errors = ArrayList<String>()

    companion object {
        @JvmStatic
        fun a(reporter: AFd1ySDK, error: Throwable, message: String) {
            Log.e("AppsFlyer", message, error)
            reporter.errors += "$message: $error"
        }
    }
}
