// Stand-in for Dagger's MapProviderFactory: the map of providers itself, filled by its Builder.
package dagger.internal

class MapProviderFactory(map: Map<*, *>) : InstanceFactory<Map<*, *>>(map) {
    class Builder(capacity: Int) : AbstractMapFactory.Builder(capacity)
}
