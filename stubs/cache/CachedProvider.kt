// Stand-in for Dagger's provider of a scoped binding.
package cache

typealias CachedProvider<T> = E9.a_2<T>
