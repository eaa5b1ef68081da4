package scopes

// Stand-in for kotlin-reflect's SubstitutingScope.
class SubstitutedScope(val workerScope: MemberScopeApi, private val substitution: (Any?) -> Any?) {
    /**
     * Maps the whole collection again on every call, while kotlin-reflect caches each substituted
     * descriptor.
     */
    fun substitute(descriptors: Collection<Any?>): Collection<Any?> = descriptors.map(substitution)
}
