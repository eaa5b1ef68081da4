package push

/** A source of push tokens. */
interface PushProvider {
    val key: String
}
