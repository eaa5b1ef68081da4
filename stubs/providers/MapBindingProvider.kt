// Stand-in for Dagger's provider of a map binding.
package providers

typealias MapBindingProvider<T> = E9.a_2<T>
