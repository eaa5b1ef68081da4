// Stand-in for Dagger's internal Factory: a provider that builds its object on each get().
package dagger.internal

interface Factory<T> : Provider<T>
