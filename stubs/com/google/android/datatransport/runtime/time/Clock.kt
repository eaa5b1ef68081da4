// Stand-in for datatransport's Clock: the time in milliseconds.
package com.google.android.datatransport.runtime.time

interface Clock {
    fun getTime(): Long
}
