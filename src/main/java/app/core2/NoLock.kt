/*
 * Provides a Lockable whose lock and unlock do nothing, plus two shared instances for callers that
 * need no real locking.
 */
package app.core2

/**
 * A lock that does nothing.
 */
class NoLock : Lockable {

    fun rethrowUnchecked(e: Throwable): RuntimeException {
        throw e
    }

    override fun lock() {
    }

    override fun unlock() {
    }

    companion object {
        @JvmField
        val sync = NoLock()
        @JvmField
        val single = NoLock()
    }
}
