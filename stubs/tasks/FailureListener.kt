// Stand-in for Play services' OnFailureListener, as the SMS retriever plugin names it.
package tasks

interface FailureListener {
    fun onSmsStartFailed(exception: Exception?)
}
