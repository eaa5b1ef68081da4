package scopequery

import scopes.MemberScopeApi

// Stand-in for kotlin-reflect's getContributedDescriptors with defaults.
object ScopeQueries {
    /**
     * Only mask bit 1 is read here; kotlin-reflect's default call also fills in a name filter
     * under bit 2.
     */
    fun contributedDescriptors(scope: MemberScopeApi, filter: ((Any?) -> Boolean)?, mask: Int): Collection<Any?> =
        if (mask and 1 != 0 || filter == null) scope.descriptors() else scope.descriptors().filter(filter)
}
