// Stand-in for Dagger's provider of a set binding.
package providers

typealias SetBindingProvider<T> = E9.a_2<T>
