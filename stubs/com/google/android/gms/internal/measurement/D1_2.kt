// Stand-in for the stdlib's createFailure under its merged name.
package com.google.android.gms.internal.measurement

object D1_2 {
    @JvmStatic
    fun d(exception: Throwable): Any = Result.failure<Any?>(exception)
}
