package initializers

import app.chat.ChatViewModel
import com.fensanix.sdk.ui.chat.JivoChatFragment

/**
 * Makes what a fragment holds lazily: 3 is the chat screen's view model, from its factory.
 */
class FragmentInitializer(private val kind: Int, private val fragment: JivoChatFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.viewModelFactory.a(ChatViewModel::class.java)
}
