// Stand-in for datatransport's TransportContext and its builder.
package com.google.android.datatransport.runtime

import com.google.android.datatransport.Priority

class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Priority) {
    fun withPriority(priority: Priority) = TransportContext(backendName, extras, priority)

    class Builder {
        private var backendName: String? = null
        @JvmField var extras: ByteArray? = null
        @JvmField var priority: Priority? = null

        fun setBackendName(name: String) = apply { this.backendName = name }

        fun build() = TransportContext(backendName ?: throw IllegalStateException("Missing required properties: backendName"), extras,
            priority ?: throw IllegalStateException("Missing required properties: priority"))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder().apply { priority = Priority.DEFAULT }
    }
}
