// Stand-in for Dagger's MapFactory: get() gives the map with each provider's object in its place.
package dagger.internal

class MapFactory(private val providers: Map<*, *>) : Provider<Any?> {
    override fun get(): Any = providers.mapValues { (it.value as javax.inject.Provider<*>).get() }

    companion object {
        @JvmField
        val count = 0
    }
}
