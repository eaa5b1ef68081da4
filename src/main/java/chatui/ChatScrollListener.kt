package chatui

import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.ui.chat.JivoChatFragment

/**
 * The chat list's scroll listener; the screen takes no action on a scroll.
 */
class ChatScrollListener(private val kind: Int, private val fragment: JivoChatFragment) : RecyclerView.OnScrollListener()
