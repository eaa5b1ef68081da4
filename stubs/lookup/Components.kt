package lookup

import resolving.NameTable

// Stand-in for kotlin-reflect's DeserializationComponents.
class Components(val nameSource: NameSource) {
    fun interface NameSource {
        fun namesFor(packageProto: Any, nameTable: NameTable): Collection<String>
    }
}
