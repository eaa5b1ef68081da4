/*
 * Connects a contact-form list row to a ContactFormViewModel. The constructor binds the layout and
 * starts observing, and each bind passes the row's contact message to the view model.
 */
package app.ui.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.messages.ContactMessageItem
import app.messages.MessageKeyEntry
import app.binding.ContactFormBinding
import app.chat.ObserverAdapter
import app.ui.base.BaseViewHolder

class BindingViewHolder(
    itemView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: ContactFormViewModel
) : BaseViewHolder(itemView) {
    init {
        val binding = ContactFormBinding.bind(itemView)
        binding.viewModel = viewModel

        // Data binding follows LiveData values only when it has a lifecycle owner.
        binding.setLifecycleOwner(lifecycleOwner)
        viewModel.sending.observe(lifecycleOwner, ObserverAdapter(BindingObserver(binding, this, 0), 2))
        viewModel.agentOnline.observe(lifecycleOwner, ObserverAdapter(BindingObserver(binding, this, 1), 2))
    }

    override fun bind(item: ItemData) {
        super.bind(item)

        // Data that is not a MessageKeyEntry throws ClassCastException here. Other entry kinds
        // pass through without touching the view model.
        val messageItem = item.getData() as MessageKeyEntry
        if (messageItem is ContactMessageItem) {
            viewModel.onMessage(messageItem)
        }
    }
}
