// Stand-in for datatransport's EventInternal: its transport name, time and metadata; toBuilder copies it for more metadata.
package com.google.android.datatransport.runtime

data class EventInternal(val transportName: String, val eventMillis: Long, val metadata: Map<String, String> = emptyMap()) {
    fun toBuilder() = Builder(this)

    class Builder(private val event: EventInternal) {
        private val metadata = LinkedHashMap(event.metadata)

        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }

        fun build() = event.copy(metadata = metadata)
    }
}
