// Stand-in for Dagger's provider of a map binding.
package providers

typealias MapBindingProvider<T> = javax.inject.Provider<T>
