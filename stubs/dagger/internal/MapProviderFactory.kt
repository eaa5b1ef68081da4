// Stand-in for Dagger's MapProviderFactory: the map of providers itself.
package dagger.internal

class MapProviderFactory(map: Map<*, *>) : InstanceFactory<Map<*, *>>(map)
