package app.chat

import app.connection.ConnectionStateRepository
import app.storage.ProfileStorage
import app.transmitter.MessageTransmitter

/**
 * The chat's socket session: the client's storage, its transmitter and the connection state.
 */
class ChatService(
    val storage: ProfileStorage,
    val transmitter: MessageTransmitter,
    val connectionStateRepository: ConnectionStateRepository
)
