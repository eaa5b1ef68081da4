package app.ui.viewmodel

import androidx.databinding.ViewDataBinding

/**
 * Binds the contact form's row again when the sending state (0) or the agent's presence (1) changes.
 */
class BindingObserver(
    private val binding: ViewDataBinding,
    private val holder: BindingViewHolder,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        binding.executePendingBindings()
        return Unit
    }
}
