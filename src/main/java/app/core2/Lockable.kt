package app.core2

/**
 * A lock taken with [lock] and given back with [unlock].
 */
interface Lockable {
    fun lock()

    fun unlock()
}
