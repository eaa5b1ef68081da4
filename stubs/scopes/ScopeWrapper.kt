package scopes

// Stand-in for kotlin-reflect's AbstractScopeAdapter.
interface ScopeWrapper : MemberScopeApi {
    fun unwrap(): MemberScopeApi
}
