// Stand-in for Crashlytics' CrashlyticsWorkers: the disk write worker runs one task at a time; the thread checks log a call on the main thread.
package com.google.firebase.crashlytics.internal.concurrency

import android.os.Looper
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashlyticsWorkers {
    @JvmField val diskWrite: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        @JvmStatic
        fun checkBlockingThread() = check("blocking")

        @JvmStatic
        fun checkBackgroundThread() = check("background")

        private fun check(kind: String) {
            if (Looper.myLooper() == Looper.getMainLooper()) Log.d("FirebaseCrashlytics", "Must be called on a $kind thread, was called on main.")
        }
    }
}
