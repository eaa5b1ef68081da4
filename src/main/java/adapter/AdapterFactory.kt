package adapter

import javax.inject.Provider
import app.ui.base.ItemFactory
import chatlist.ChatAdapter
import ui.ChatFragmentModule

/**
 * Makes the chat list's adapter from the set of row delegates.
 */
class AdapterFactory(private val module: ChatFragmentModule, private val delegates: Provider<*>, private val kind: Int) :
    Provider<ChatAdapter> {
    override fun get() = ChatAdapter((delegates.get() as Set<*>).filterIsInstance<ItemFactory>())
}
