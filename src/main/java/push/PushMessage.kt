package push

/** A push as the SDK handles it. */
data class PushMessage(val uniqueKey: String, val title: String, val description: String)
