package app.pending

import com.fensanix.sdk.model.pojo.message.ClientMessage

/**
 * The message that waits until the chat can take it, if any.
 */
data class PendingState(val message: ClientMessage? = null)
