package app.chat

import dagger.internal.Provider

/**
 * Makes a new view model for each row of the chat list.
 */
class ViewModelSource(private val create: () -> Any) : Provider<Any> {
    override fun get(): Any = create()
}
