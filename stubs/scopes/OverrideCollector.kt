package scopes

// Stand-in for kotlin-reflect's overriding strategy.
class OverrideCollector(private val result: ArrayList<Any?>, val scope: DeclaredFunctionsScope) {
    fun addFakeOverride(member: Any?) {
        result.add(member)
    }
}
