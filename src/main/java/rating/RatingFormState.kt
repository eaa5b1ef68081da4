/*
 * Rating form steps: hidden, being filled with an optional rate and comment, sending, and sent.
 */
package rating

sealed class RatingFormState {
    object Idle : RatingFormState()
    data class Draft(val rate: String?, val comment: String?) : RatingFormState()
    object Sending : RatingFormState()
    data class Sent(val rate: String?) : RatingFormState()
}
