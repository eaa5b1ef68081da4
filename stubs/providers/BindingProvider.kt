// Stand-in for Dagger's Provider as the graph's bindings name it.
package providers

typealias BindingProvider = dagger.internal.Provider<Any?>
