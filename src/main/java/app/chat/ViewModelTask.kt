package app.chat

/**
 * A delayed change of the chat state: 0 shows the empty chat's state, 1 hides it.
 */
class ViewModelTask(private val viewModel: ChatViewModel, private val kind: Int) : Runnable {
    override fun run() {
        val state = viewModel.state.value ?: return
        viewModel.state.value = state.copy(isVisible = kind == 0)
    }
}
