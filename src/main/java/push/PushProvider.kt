/*
 * A push provider, known by its key string.
 */
package push

interface PushProvider {
    val key: String
}
