package app.messages

import com.fensanix.sdk.model.pojo.message.ClientMessage

/**
 * A message of this client that is still being sent.
 */
class OutgoingMessageItem(val message: ClientMessage, position: MessagePosition) :
    MessageItem("", message.type, message.text, position)
