// Stand-in for Play services' Tasks: forResult(value) is a task already done with it.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forResult(value: T?): Task<T> = Task<T>().apply { setResult(value) }
}
