// Stand-in for datatransport's TransportScheduleCallback: told the error of a scheduled send, or null.
package com.google.android.datatransport

interface TransportScheduleCallback {
    fun onSchedule(e: Exception?)
}
