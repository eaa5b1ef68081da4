// Stand-in for Dagger's SetFactory: the set of each provider's object and each collection provider's elements; empty() gives the empty set.
package dagger.internal

import javax.inject.Provider

class SetFactory(private val individualProviders: List<*>, private val collectionProviders: List<*>) : Provider<Set<Any?>> {
    override fun get(): Set<Any?> {
        val set = LinkedHashSet<Any?>()
        individualProviders.forEach { set.add((it as Provider<*>).get()) }
        collectionProviders.forEach { set.addAll((it as Provider<*>).get() as Collection<*>) }
        return set
    }

    companion object {
        private val EMPTY_FACTORY = object : Factory<Set<Any?>> {
            override fun get(): Set<Any?> = emptySet()
        }

        @JvmStatic
        fun empty(): Factory<Set<Any?>> = EMPTY_FACTORY
    }
}
