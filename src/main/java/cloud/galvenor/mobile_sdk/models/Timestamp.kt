package cloud.galvenor.mobile_sdk.models

/** A moment in milliseconds since the epoch. */
data class Timestamp(val ms: Long)

fun Long.toTimestamp() = Timestamp(this)

operator fun Timestamp.minus(other: Timestamp) = ms - other.ms
