// Stand-in for Dagger's Provider: get() yields the provided object.
package dagger.internal

interface Provider<T> : javax.inject.Provider<T>
