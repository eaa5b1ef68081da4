package deserialized

// Stand-in for kotlin-reflect's DeserializedMemberScope names.
class ProtoScope(val index: Index, private val declared: Set<String>, private val extra: Set<String>?) {
    fun declaredNames(): Set<String> = declared

    fun extraNames(): Set<String>? = extra

    class Index(val byName: Map<String, Any?>)
}
