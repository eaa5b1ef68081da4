package app.typing

import app.chat.ChatImageViewModel

/**
 * The view model of the row of a client's file that is being uploaded.
 */
class TypingViewModel : ChatImageViewModel()
