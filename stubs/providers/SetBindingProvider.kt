// Stand-in for Dagger's provider of a set binding.
package providers

typealias SetBindingProvider<T> = javax.inject.Provider<T>
