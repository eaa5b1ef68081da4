// Stand-in for Dagger's SetFactory under its obfuscated name: the set of each provider's object and each collection provider's elements.
package r8

import javax.inject.Provider

class g_2(private val providers: List<*>, private val collectionProviders: List<*>) : Provider<Set<Any?>> {
    override fun get(): Set<Any?> {
        val set = LinkedHashSet<Any?>()
        providers.forEach { set.add((it as Provider<*>).get()) }
        collectionProviders.forEach { set.addAll((it as Provider<*>).get() as Collection<*>) }
        return set
    }
}
