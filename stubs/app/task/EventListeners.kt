// Stand-in for Firebase components' LazySet: providers kept until the values set exists.
package app.task

class EventListeners {
    @JvmField var values: MutableSet<Any?>? = null
    @JvmField val providers: MutableSet<Any?> = HashSet()
}
