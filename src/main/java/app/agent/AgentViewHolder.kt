/*
 * Binds an agent-list row to its view model. At construction the view model's type picks a data
 * binding: an ImagePickerViewModel gets a ChatImageViewBinding over the root layout, a
 * TypingViewModel gets a FileTransferViewBinding built from the row's child views, and any other
 * view model gets none. Each bind then pushes the item's data into the view model, and the binding
 * shows it.
 */
package app.agent

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.chat.ChatImageViewModel
import app.messages.ClientFileMessageItem
import app.picker.ImagePickerViewModel
import app.typing.TypingViewModel
import app.ui.base.BaseViewHolder
import app.ui.binding.ChatImageViewBinding
import app.ui.binding.FileTransferViewBinding
import app.ui.viewmodel.ItemData
import app.viewmodel.BaseViewModel
import com.fensanix.sdk.R

/**
 * The holder of an agent's row; a row view model gets the bound item. The rows of a client's
 * image or file being uploaded show the file through their binding.
 */
class AgentViewHolder(itemView: View, lifecycleOwner: LifecycleOwner, val viewModel: ViewModel) :
    BaseViewHolder(itemView) {

    init {
        when (viewModel) {
            is ImagePickerViewModel -> ChatImageViewBinding(itemView, itemView as ConstraintLayout).also {
                // Without the lifecycle owner the binding would not observe the view model's
                // LiveData, so later changes would not reach the row.
                it.setLifecycleOwner(lifecycleOwner)
                it.viewModel = viewModel
            }
            is TypingViewModel -> with(itemView) {
                FileTransferViewBinding(
                    this, findViewById(R.id.title), findViewById(R.id.image), findViewById(R.id.progress),
                    findViewById(R.id.placeholder), findViewById(R.id.description), findViewById(R.id.secondary_text)
                )
            }.also {
                it.setLifecycleOwner(lifecycleOwner)
                it.viewModel = viewModel
            }
        }
    }

    /**
     * A view model can match both casts. For a ChatImageViewModel the item's data must be a
     * ClientFileMessageItem, or the cast throws.
     */
    override fun bind(item: ItemData) {
        (viewModel as? BaseViewModel)?.source?.value = item.getData()
        (viewModel as? ChatImageViewModel)?.file?.value = (item.getData() as ClientFileMessageItem).state
    }
}
