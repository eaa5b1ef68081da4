package overrides

import descriptors.ClassDeclaration
import scopes.OverrideCollector

// Stand-in for kotlin-reflect's OverridingUtil.
class OverrideResolver {
    fun generateOverrides(
        name: String,
        inherited: Collection<*>,
        declared: Collection<*>,
        containingClass: ClassDeclaration,
        collector: OverrideCollector
    ) {
        // kotlin-reflect also binds declared overrides and copies fake ones.
        if (declared.isEmpty()) inherited.distinct().forEach { collector.addFakeOverride(it) }
    }

    companion object {
        @JvmField val DEFAULT = OverrideResolver()
    }
}
