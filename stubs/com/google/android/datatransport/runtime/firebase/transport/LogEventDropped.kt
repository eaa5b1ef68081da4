// Stand-in for datatransport's LogEventDropped: the Reasons for dropped events (stored by ordinal).
package com.google.android.datatransport.runtime.firebase.transport

class LogEventDropped {
    enum class Reason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}
