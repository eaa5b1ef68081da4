package adapter

import E9.a_2
import app.ui.base.ItemFactory
import chatlist.ChatAdapter
import ui.ChatFragmentModule

/**
 * Makes the chat list's adapter from the set of row delegates.
 */
class AdapterFactory(private val module: ChatFragmentModule, private val delegates: a_2<*>, private val kind: Int) :
    a_2<ChatAdapter> {
    override fun get() = ChatAdapter((delegates.get() as Set<*>).filterIsInstance<ItemFactory>())
}
