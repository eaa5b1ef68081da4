package cloud.galvenor.mobile_sdk.models

/** One queued event: its id, what it reports, when it was queued and its JSON body. */
data class Event(val transactionId: String, val eventType: Type, val enqueueTimestamp: Long?, val body: String) {
    data class Type(val operation: String)
}
