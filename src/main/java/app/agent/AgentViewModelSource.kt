package app.agent

import app.chat.ViewModelSource
import dagger.internal.Provider

/**
 * Makes a new view model for each agent row of the chat list.
 */
class AgentViewModelSource(create: () -> Any) : Provider<Any> by ViewModelSource(create)
