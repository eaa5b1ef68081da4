// Stand-in for Dagger's provider of a scoped binding.
package cache

typealias CachedProvider<T> = javax.inject.Provider<T>
