/*
 * Carries the identifier of one session as a single string.
 */
package app.session

data class SessionDetails(
    val sessionId: String,
)
