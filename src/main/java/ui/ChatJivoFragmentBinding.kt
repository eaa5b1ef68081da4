package ui

import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.work.C_2
import app.chat.ChatFragmentCallback
import app.chat.ChatViewModel
import app.core2.MultiHandler
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.ui.chat.JivoChatFragment

/**
 * The binding of the chat screen's layout.
 */
class ChatJivoFragmentBinding private constructor(
    val container: View,
    val toolbar: Toolbar,
    val banner: TextView,
    val recyclerView: RecyclerView,
    val attach: View,
    val inputText: EditText,
    val send: View
) : ViewDataBinding() {
    var chat: JivoChatFragment? = null
    var viewModel: ChatViewModel? = null

    init {
        // Attach opens the chat menu: take a photo, pick a file or share the log.
        attach.setOnClickListener {
            val callback = MultiHandler(2, C_2(chat?.let { ChatFragmentCallback(it, 2) }))
            PopupMenu(it.context, it).apply {
                menu.add(0, R.id.attach_camera, 0, R.string.chat_attach_camera)
                menu.add(0, R.id.attach_file, 0, R.string.chat_attach_file)
                menu.add(0, R.id.attach_share, 0, R.string.chat_attach_share)
                setOnMenuItemClickListener { item -> callback.onChatMenuItemSelected(null, item) }
            }.show()
        }
        // Send hands the typed text to the view model and empties the field.
        send.setOnClickListener {
            viewModel?.sendMessage(ClientMessage.createText(inputText.text.toString()))
            inputText.text.clear()
        }
    }

    override fun executeBindings() {}

    override fun H(localFieldId: Int, fieldId: Int, observable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    companion object {
        fun bind(view: View) = ChatJivoFragmentBinding(
            view,
            view.findViewById(R.id.toolbar)!!,
            view.findViewById(R.id.banner)!!,
            view.findViewById(R.id.recycler_view)!!,
            view.findViewById(R.id.attach)!!,
            view.findViewById(R.id.input_text)!!,
            view.findViewById(R.id.send)!!
        )
    }
}
