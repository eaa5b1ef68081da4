// Stand-in for Play services' Continuation of a task.
package com.google.android.gms.tasks

fun interface Continuation {
    fun then(task: Task<*>): Any?
}
