package rating

import app.messages.MessageKeyEntry
import com.fensanix.sdk.model.pojo.rate.RateSettings

/**
 * The chat rating: the form the settings ask for, and where the client is in it.
 */
data class RatingState(
    val settings: RateSettings? = null,
    val formState: RatingFormState = RatingFormState.Idle
) : MessageKeyEntry
