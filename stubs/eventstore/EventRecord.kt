// Stand-in for datatransport's event: its transport name, time and metadata; toBuilder copies it for more metadata.
package eventstore

data class EventRecord(val transportName: String, val timeMs: Long, val metadata: Map<String, String> = emptyMap()) {
    fun toBuilder() = Builder(this)

    class Builder(private val event: EventRecord) {
        private val metadata = LinkedHashMap(event.metadata)

        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }

        fun build() = event.copy(metadata = metadata)
    }
}
