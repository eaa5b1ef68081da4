// Stand-in for datatransport's TransportContext and its builder.
package com.google.android.datatransport.runtime

import com.google.android.datatransport.Priority

/**
 * Datatransport's context compares by value; this stub keeps identity equality, so contexts with
 * equal fields differ.
 */
class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Priority) {
    fun withPriority(priority: Priority) = TransportContext(backendName, extras, priority)

    class Builder {
        private var backendName: String? = null
        private var extras: ByteArray? = null
        private var priority: Priority? = null

        fun setBackendName(name: String) = apply { this.backendName = name }

        fun setExtras(extras: ByteArray?) = apply { this.extras = extras }

        fun setPriority(priority: Priority) = apply { this.priority = priority }

        fun build() = TransportContext(backendName ?: throw IllegalStateException("Missing required properties: backendName"), extras,
            priority ?: throw IllegalStateException("Missing required properties: priority"))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder().setPriority(Priority.DEFAULT)
    }
}
