package app.chatitem

import app.viewmodel.BaseViewModel

/**
 * The view model of an agent's image row.
 */
class ChatItemViewModel : BaseViewModel()
