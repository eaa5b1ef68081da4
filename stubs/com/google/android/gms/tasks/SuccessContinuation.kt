// Stand-in for Play services' SuccessContinuation: what follows a task's success, given its result.
package com.google.android.gms.tasks

interface SuccessContinuation {
    fun then(result: Any?): Task<*>
}
