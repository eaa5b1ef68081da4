package app.send

import com.fensanix.sdk.model.pojo.message.ClientMessage

/**
 * The messages this client has sent.
 */
data class SendMessageState(val messages: List<ClientMessage> = emptyList())
