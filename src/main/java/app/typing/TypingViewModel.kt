package app.typing

import app.viewmodel.BaseViewModel

/**
 * The view model of the typing row.
 */
class TypingViewModel : BaseViewModel()
