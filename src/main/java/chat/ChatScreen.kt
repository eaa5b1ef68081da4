package chat

/** The chat screen, with its view model. */
typealias ChatScreen = com.fensanix.sdk.ui.chat.JivoChatFragment
