package ui

import com.fensanix.sdk.ui.chat.JivoChatFragment

/**
 * The chat screen whose graph is being built.
 */
class ChatFragmentModule(val fragment: JivoChatFragment)
