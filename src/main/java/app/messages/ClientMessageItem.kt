/*
 * A history message whose sender is this client's own profile.
 */
package app.messages

import app.history.HistoryMessage

class ClientMessageItem(val message: HistoryMessage, position: MessagePosition) :
    MessageItem(message.from, message.type, message.text, position)
