// Stand-in for Firebase's Deferred: its DeferredHandler is told the value once it is supplied.
package com.google.firebase.inject

interface Deferred {
    fun interface DeferredHandler {
        fun handle(provider: Provider)
    }
}
