// Stand-in for Crashlytics' user metadata writer: writes the marked user id and clears its mark.
package com.google.firebase.crashlytics.internal.metadata

import java.util.concurrent.Callable

class MetadataTask(@JvmField val kind: Int, @JvmField val metadata: UserMetadata) : Callable<Any?> {
    override fun call(): Any? {
        val reference = metadata.userId
        val value = synchronized(reference) {
            if (!reference.isMarked) return null
            reference.reference.also { reference.set(it, false) }
        }
        metadata.written = value
        return null
    }
}
