// Stand-in for Dagger's MapProviderFactory: the map of providers itself.
package providers

class KeyedMap(map: Map<*, *>) : InstanceHolder<Map<*, *>>(map)
