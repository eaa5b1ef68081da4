/*
 * A push notification's unique key, title and description text.
 */
package push

data class PushMessage(val uniqueKey: String, val title: String, val description: String)
