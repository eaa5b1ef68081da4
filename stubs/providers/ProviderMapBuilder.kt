// Stand-in for Dagger's MapProviderFactory.Builder.
package providers

import maps.MapBuilder

class ProviderMapBuilder(capacity: Int) : MapBuilder(capacity)
