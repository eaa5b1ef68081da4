package app.chat

import app.history.HistoryState
import app.items.ListItem
import app.pending.PendingState
import app.send.SendMessageState
import app.unread.UnreadState
import app.upload.UploadFilesState
import contacts.ContactFormState
import model.ConnectionState
import rating.RatingState
import typing.TypingState

/**
 * The chat screen's state, merged from the repositories' streams.
 */
data class ChatState(
    val profile: String,
    val isVisible: Boolean,
    val isLoading: Boolean,
    val history: HistoryState,
    val send: SendMessageState,
    val events: List<ListItem>,
    val upload: UploadFilesState,
    val pending: PendingState,
    val contactForm: ContactFormState,
    val unread: UnreadState,
    val rating: RatingState,
    val socket: ConnectionState = ConnectionState.Disconnected,
    val typing: TypingState = TypingState()
)
