// Stand-in for FCM's WakeLockHolder: a wakeful intent's lock is released once its work completes.
package com.google.firebase.messaging

import android.content.Intent

object WakeLockHolder {
    const val EXTRA_WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent"
    @JvmField val held = java.util.Collections.synchronizedSet(HashSet<Intent>())

    @JvmStatic
    fun completeWakefulIntent(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.removeExtra(EXTRA_WAKEFUL)
            held.remove(intent)
        }
    }
}
