/*
 * A history message whose sender is not this client's profile.
 */
package app.messages

import app.history.HistoryMessage

class AgentMessageItem(val message: HistoryMessage, position: MessagePosition, val flag: Boolean) :
    MessageItem(message.from, message.type, message.text, position)
