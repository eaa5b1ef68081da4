// Stand-in for Firebase Sessions' dependencies: the subscribers registered by name (b).
package d6

object c_2 {
    @JvmField val subscribers = java.util.concurrent.ConcurrentHashMap<String, y5.i>()

    @JvmStatic
    fun b(): Map<String, y5.i> = subscribers
}
