// Stand-in for Dagger's internal Factory: a provider that builds its object on each get().
package factory

import E9.a_2

interface Factory<T> : a_2<T>
