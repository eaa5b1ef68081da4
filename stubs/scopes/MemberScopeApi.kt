package scopes

// Stand-in for kotlin-reflect's MemberScope.
interface MemberScopeApi {
    fun descriptors(): Collection<Any?>
}
