// Stand-in for FCM's wake lock holder: a wakeful intent's lock is released once its work completes.
package com.google.firebase.messaging

import android.content.Intent

object A_2 {
    const val EXTRA_WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent"
    @JvmField val held = java.util.Collections.synchronizedSet(HashSet<Intent>())

    @JvmStatic
    fun b(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.removeExtra(EXTRA_WAKEFUL)
            held.remove(intent)
        }
    }
}
