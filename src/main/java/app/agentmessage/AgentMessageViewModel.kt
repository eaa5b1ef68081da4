package app.agentmessage

import app.viewmodel.BaseViewModel

/**
 * The view model of an agent's message row.
 */
class AgentMessageViewModel : BaseViewModel()
