package app.chathistory

import app.history.HistoryMessage
import app.history.HistoryRepository
import app.pagination.PaginationRepository
import app.transmitter.MessageTransmitter
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.socket.SocketMessageHandler
import org.json.JSONArray

/**
 * Takes the chat's history from the socket into [historyRepository].
 */
class ChatHistoryViewModel(
    val historyRepository: HistoryRepository,
    val paginationRepository: PaginationRepository,
    val transmitter: MessageTransmitter
) : SocketMessageHandler.Handler {

    /** The data is the server's whole history, oldest first: messages with id, from, type, text and timestamp. */
    override fun handle(message: SocketMessage) {
        val messages = JSONArray(message.data ?: "[]")
        historyRepository.replace(List(messages.length()) {
            with(messages.getJSONObject(it)) {
                HistoryMessage(getLong("id"), getString("from"), getString("type"), getString("text"), getLong("timestamp"))
            }
        })
    }
}
