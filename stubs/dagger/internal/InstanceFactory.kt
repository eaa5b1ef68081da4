// Stand-in for Dagger's InstanceFactory: a provider of one object given up front.
package dagger.internal

open class InstanceFactory<T>(@JvmField val instance: T) : Provider<Any?> {
    override fun get(): Any? = instance

    companion object {
        @JvmStatic
        fun <T> create(instance: T): InstanceFactory<T> = InstanceFactory(instance)
    }
}
