package ui

import agent.AgentStatus
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.holder.CallbackHolder
import app.agent.AgentViewModel
import app.chat.ChatFragmentCallback
import app.chat.ChatState
import app.chat.ChatViewModel
import app.chat.ControlsState
import app.chat.InputState
import app.core2.MultiHandler
import coil.Coil
import coil.request.ImageRequest
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.ui.chat.JivoChatFragment
import model.ConnectionState

/**
 * The binding of the chat screen's layout.
 */
class ChatJivoFragmentBinding private constructor(
    val container: View,
    val toolbar: Toolbar,
    val avatar: ImageView,
    val banner: TextView,
    val recyclerView: RecyclerView,
    val attach: View,
    val inputText: EditText,
    val send: View
) : ViewDataBinding() {
    var chat: JivoChatFragment? = null
    var viewModel: ChatViewModel? = null
        set(value) {
            field = value
            agent = value?.let { AgentViewModel(it.agentRepository) }
            dirtyFlags = -1L
            requestRebind()
        }

    /** The header's agent, from the view model's agents. */
    private var agent: AgentViewModel? = null

    /** Bit n: local field n changed since the last binding. */
    private var dirtyFlags = 0L

    init {
        // Attach opens the chat menu: take a photo, pick a file or share the log.
        attach.setOnClickListener {
            val callback = MultiHandler(2, CallbackHolder(chat?.let { ChatFragmentCallback(it, 2) }))
            PopupMenu(it.context, it).apply {
                menu.add(0, R.id.attach_camera, 0, R.string.chat_attach_camera)
                menu.add(0, R.id.attach_file, 0, R.string.chat_attach_file)
                menu.add(0, R.id.attach_share, 0, R.string.chat_attach_share)
                setOnMenuItemClickListener { item -> callback.onMenuItemSelected(null, item) }
            }.show()
        }
        // Send hands the typed text to the view model and empties the field.
        send.setOnClickListener {
            viewModel?.sendMessage(ClientMessage.createText(inputText.text.toString()))
            inputText.text.clear()
        }
    }

    /**
     * Reads the header's, toolbar's and input's states and the agent's fields, each observed so that
     * its change binds the views again: the toolbar shows the agent, and the connection when it is
     * not up; Send takes typed text or a picked file while no message waits; Attach needs the
     * connection and messages; the hint tells of a lost connection.
     */
    override fun executeBindings() {
        val flags = dirtyFlags
        dirtyFlags = 0L
        val viewModel = viewModel ?: return
        val agent = agent!!
        val header = viewModel.headerState.also { updateLiveDataRegistration(0, it) }.value as ChatState?
        val toolbarState = viewModel.toolbarState.also { updateLiveDataRegistration(1, it) }.value as InputState?
        val inputState = viewModel.inputState.also { updateLiveDataRegistration(2, it) }.value as ControlsState?
        val name = agent.agentTitle.also { updateLiveDataRegistration(3, it) }.value
        val title = agent.agentSubtitle.also { updateLiveDataRegistration(4, it) }.value
        val status = agent.agentStatus.also { updateLiveDataRegistration(5, it) }.value
        val photo = agent.agentAvatar.also { updateLiveDataRegistration(6, it) }.value as String?
        val context = toolbar.context

        toolbar.title = name?.ifBlank { null } ?: context.getString(R.string.chat_title)
        toolbar.subtitle = when (val socket = header?.socket) {
            is ConnectionState.Waiting -> context.getString(R.string.chat_waiting, socket.seconds)
            is ConnectionState.Retrying -> context.getString(R.string.chat_retrying, socket.seconds)
            ConnectionState.Disconnected -> context.getString(R.string.chat_disconnected)
            else -> when (status) {
                AgentStatus.Offline -> context.getString(R.string.chat_agent_offline)
                is AgentStatus.TextStatus -> status.message
                else -> title?.ifBlank { null }
            }
        }
        avatar.visibility = if (photo.isNullOrBlank()) View.GONE else View.VISIBLE
        if (flags and 0x40L != 0L && !photo.isNullOrBlank()) {
            val request = ImageRequest.Builder(context)
            request.data = photo
            request.target(avatar)
            Coil.imageLoader(context).enqueue(request.build())
        }

        send.isEnabled = toolbarState != null && (toolbarState.hasText || toolbarState.hasFile) && !toolbarState.hasPendingMessage
        attach.isEnabled = inputState != null && inputState.isConnected && inputState.hasMessages
        inputText.setHint(if (toolbarState?.isConnected == true) R.string.chat_input_hint else R.string.chat_input_waiting)
    }

    /** Any change of an observed field binds the views again. */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        dirtyFlags = dirtyFlags or (1L shl localFieldId)
        return true
    }

    override fun hasPendingBindings(): Boolean = dirtyFlags != 0L

    companion object {
        fun bind(view: View) = ChatJivoFragmentBinding(
            view,
            view.findViewById(R.id.toolbar)!!,
            view.findViewById(R.id.avatar)!!,
            view.findViewById(R.id.banner)!!,
            view.findViewById(R.id.recycler_view)!!,
            view.findViewById(R.id.attach)!!,
            view.findViewById(R.id.input_text)!!,
            view.findViewById(R.id.send)!!
        )
    }
}
