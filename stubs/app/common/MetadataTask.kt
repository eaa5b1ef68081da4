// Stand-in for Crashlytics' metadata writer: writes the marked user id and clears its mark.
package app.common

import app.core.ValueCache
import java.util.concurrent.Callable

class MetadataTask(@JvmField val kind: Int, @JvmField val metadata: ValueCache.Metadata) : Callable<Any?> {
    override fun call(): Any? {
        val reference = metadata.valueRef
        val value = synchronized(reference) {
            if (!reference.isMarked) return null
            reference.reference.also { reference.set(it, false) }
        }
        metadata.written = value
        return null
    }
}
