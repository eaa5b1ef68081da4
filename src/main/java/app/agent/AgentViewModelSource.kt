package app.agent

import app.chat.ViewModelSource
import r8.c_2

/**
 * Makes a new view model for each agent row of the chat list.
 */
class AgentViewModelSource(create: () -> Any) : c_2 by ViewModelSource(create)
