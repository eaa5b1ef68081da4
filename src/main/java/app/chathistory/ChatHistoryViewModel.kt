package app.chathistory

import app.history.HistoryRepository
import app.pagination.PaginationRepository
import app.transmitter.MessageTransmitter

/**
 * Takes the chat's history from the socket into [historyRepository].
 */
class ChatHistoryViewModel(
    val historyRepository: HistoryRepository,
    val paginationRepository: PaginationRepository,
    val transmitter: MessageTransmitter
)
