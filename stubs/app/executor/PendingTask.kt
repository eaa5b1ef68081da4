// Stand-in for Play services' task implementation: completed with a result or failed with an exception; callback is told of its completion.
package app.executor

class PendingTask {
    @Volatile var result: Any? = null
        private set
    @Volatile var exception: Exception? = null
        private set
    @JvmField var callback: Any? = null

    fun complete(value: Any?) {
        result = value
    }

    fun fail(e: Exception) {
        exception = e
    }
}
