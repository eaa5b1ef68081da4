// Stand-in for Dagger's SetFactory under its obfuscated name: the set of each provider's object and each collection provider's elements.
package r8

import E9.a_2

class g_2(private val providers: List<*>, private val collectionProviders: List<*>) : a_2<Set<Any?>> {
    override fun get(): Set<Any?> {
        val set = LinkedHashSet<Any?>()
        providers.forEach { set.add((it as a_2<*>).get()) }
        collectionProviders.forEach { set.addAll((it as a_2<*>).get() as Collection<*>) }
        return set
    }
}
