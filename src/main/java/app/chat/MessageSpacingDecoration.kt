/*
 * Sets the top gap of each chat row. Normal spacing is 16 dp and small spacing is 4 dp. A message
 * row gets 4 dp only when its position is neither MiddlePosition nor LastPosition.
 */
package app.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewmodel.BindingViewHolder
import app.messages.LastPosition
import app.messages.MessageItem
import app.messages.MiddlePosition
import ui.viewholder.TextViewHolder as StandaloneViewHolder
import util.dp

internal class MessageSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacingNormal = 16.dp
    private val spacingSmall = 4.dp

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Fallback used when the view model holds no message, so that row gets normal spacing.
        val position = MiddlePosition
        val adapterPos = parent.getChildAdapterPosition(view)

        // -1 means the view has no adapter position, for example while it is being removed, so its
        // offsets stay zero.
        if (adapterPos == -1) {
            return
        }
        // Holders of any other type get no offset.
        when (val item = parent.getChildViewHolder(view)) {
            is ChatViewHolder -> ((item.viewModel.source.value as MessageItem?)?.position ?: position).also {
                if (it == position || it == LastPosition) {
                    outRect.top = spacingNormal
                } else {
                    outRect.top = spacingSmall
                }
            }
            is BindingViewHolder -> outRect.top = spacingNormal
            is StandaloneViewHolder -> outRect.top = spacingNormal
        }
    }
}
