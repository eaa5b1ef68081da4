/*
 * Receives web-socket events for a JivoWebSocketService and routes them. Text frames restart the
 * ping timeout, are logged and are parsed into SocketMessage objects, which then go to a handler
 * chosen by type. Errors go through ErrorHandler. Closes are logged and turned into a close status
 * for the service's current chat state. Every step reads or updates state owned by socketService,
 * such as its timer, logger, message handler, web socket and chat state.
 */
package app.socket

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import app.container.AppContainer
import core.CloseState
import errors.ErrorHandler
import app.chat.BlockedState
import app.chat.ClosingState
import app.chat.DisconnectedState
import status.BlacklistedStatus
import status.CloseStatus
import status.CustomCloseStatus
import websocket.CloseReason
import websocket.SocketError
import websocket.WebSocketListener

class SocketListener(
    val socketService: JivoWebSocketService,
) : WebSocketListener {

    /**
     * Fired when a text message is received from the server.
     */
    override fun onMessage(msg: String?) {
        // A null frame is dropped without logging and without restarting the ping timeout.
        if (msg == null) return
        // text starts as the raw frame and may later be replaced by a masked copy, which only
        // changes what is logged.
        var text: String = msg
        // The reset runs before the blank check, so pong frames also push the timeout back by
        // timeoutMillis. With no timer, nothing is rescheduled.
        socketService.timer?.let { timer ->
            // Every incoming message restarts the ping timeout.
            timer.handler.removeCallbacks(timer.timeoutTask)
            timer.handler.postDelayed(timer.timeoutTask, timer.timeoutMillis)
        }
        // A blank message is the answer to a ping.
        if (text.isBlank()) {
            socketService.messageLogger.logPong(text)
            AppContainer.logDebug("PONG")
            return
        }
        socketService.messageLogger.logMessage(text)
        val messageHandler = socketService.socketMessageHandler
        if (text.isBlank()) {
            AppContainer.logWarning("There is empty message from server, can't handle it")
            AppContainer.logWarning(" --> $text")
            return
        }
        // Stays null when parsing throws or the JSON is null. A message with a blank type ends in
        // the same warning branch at the end.
        var message: SocketMessage? = null
        try {
            message = messageHandler.parser.adapter(SocketMessage::class.java).fromJson(text) as SocketMessage?
        } catch (e: Exception) {
            AppContainer.logException("There is error on parse message", e)
            AppContainer.logError(" --> $text")
        }
        if (message != null && !message.type.isBlank()) {
            AppContainer.logInfo("Try to handle socket message \"${message.type}\"")
            if (message.type == "text/plain") {
                val data = message.data
                // Only text/plain messages with non-null data are masked. For data of length 10
                // the masker gets 3 until 10, and for length 30 it gets 3..26. When data has at
                // most 4 characters, the raw frame stays as the logged text.
                if (data != null) {
                    // Hide part of the text before it goes to the log.
                    val masked = when (val length = data.length) {
                        in 0..4 -> text
                        in 5..20 -> messageHandler.masker.mask(message, data, 3 until length)
                        else -> messageHandler.masker.mask(message, data, IntRange(3, length - 4))
                    }
                    // A null result from the masker keeps the raw frame in the log.
                    if (masked != null) {
                        text = masked
                    }
                }
            }
            AppContainer.logInfo(" - msg=$text")
            val type = message.type
            val handlers = messageHandler.handlers
            // Falls back to the wildcard handler of the type's group, e.g. "text/*".
            val typeHandler = handlers[type] ?: handlers[type.split("/").first() + "/*"]
            if (typeHandler != null) {
                typeHandler.handle(message)
                AppContainer.logInfo("Socket message has been successfully handled \"${message.type}\"")
            } else {
                messageHandler.fallbackHandler.handle(message)
                AppContainer.logWarning("There is unhandled message \"$message\"")
            }
        } else {
            AppContainer.logWarning("There is no necessary type field or message is null, can't handle it")
            AppContainer.logWarning(" --> $text")
        }
    }

    /**
     * Fired when an error happens on the web socket.
     */
    override fun onError(error: SocketError) {
        AppContainer.logError("onError, $error")
        // ErrorHandler fills the builder using code 6, and the disconnection action runs only if
        // one was set.
        val builder = ErrorBuilder()
        ErrorHandler(6, error, socketService).invoke(builder)
        builder.disconnection?.invoke()
    }

    /**
     * Fired when a web-socket connection is closed.
     *
     * @see CloseReason
     */
    override fun onClosed(closeReason: CloseReason?) {
        // DEFAULT remains when a blocked state closes with a code other than 1000 or 1013, and it
        // is always used for the closing state.
        var closeStatus: CloseState = CloseStatus.DEFAULT
        // With no close reason, the logger gets code 0 and an empty reason.
        socketService.messageLogger.logClose(
            /* code = */ closeReason?.closeCode ?: 0,
            /* reason = */ closeReason?.closeReason.orEmpty())
        AppContainer.logInfo(
            "Socket disconnected, code=${closeReason?.closeCode}, reason=${closeReason?.closeReason}")
        // Detaches this listener from the current web socket before the state is handled below.
        socketService.webSocket?.removeListener(this)
        when (val socketState = socketService.state) {
            is BlockedState -> {
                // Code 1000 maps by reason text. "Blacklisted" marks the repository and yields
                // BLACKLISTED, "Deleted" runs the delete-client use case and yields DELETED, and
                // any other reason becomes CustomCloseStatus(1000, reason).
                if (closeReason != null && closeReason.closeCode == 1000) {
                    closeStatus = when (closeReason.closeReason) {
                        "Blacklisted" -> {
                            socketService.chatStateRepository.markBlacklisted()
                            BlacklistedStatus.BLACKLISTED
                        }

                        "Deleted" -> {
                            socketService.deleteClientUseCase()
                            CloseStatus.DELETED
                        }

                        else -> CustomCloseStatus(1000, closeReason.closeReason)
                    }
                } else if (closeReason != null && closeReason.closeCode == 1013) {
                    // Code 1013 carries the server's reason in a custom status.
                    closeStatus = CustomCloseStatus(1013, closeReason.closeReason)
                }
                socketState.close(closeStatus)
            }

            is ClosingState -> socketState.close(closeStatus)

            is DisconnectedState -> socketState.close(CloseStatus.DISCONNECTED)

            else -> {
                /** no op */
            }
        }
    }

}
