// Stand-in for FCM's EnhancedIntentService: handleIntent takes an intent; finishTask finishes it.
package com.google.firebase.messaging

import android.content.Intent

open class EnhancedIntentService {
    @JvmField val handled = ArrayList<Intent>()
    @JvmField val finished = ArrayList<Intent>()

    open fun handleIntent(intent: Intent) {
        handled += intent
    }

    fun finishTask(intent: Intent) {
        finished += intent
    }
}
