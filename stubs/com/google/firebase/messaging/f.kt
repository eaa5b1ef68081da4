// Stand-in for FCM's intent service: handleIntent takes an intent; a finishes it.
package com.google.firebase.messaging

import android.content.Intent

open class f {
    @JvmField val handled = ArrayList<Intent>()
    @JvmField val finished = ArrayList<Intent>()

    open fun handleIntent(intent: Intent) {
        handled += intent
    }

    fun a(intent: Intent) {
        finished += intent
    }
}
