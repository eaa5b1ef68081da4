package app.chat

import r8.c_2

/**
 * Makes a new view model for each row of the chat list.
 */
class ViewModelSource(private val create: () -> Any) : c_2 {
    override fun get(): Any = create()
}
