// Stand-in for Dagger's internal Factory: a provider that builds its object on each get().
package factory

import javax.inject.Provider

interface Factory<T> : Provider<T>
