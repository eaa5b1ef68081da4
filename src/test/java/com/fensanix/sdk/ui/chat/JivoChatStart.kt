package com.fensanix.sdk.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: opens the chat screen under Robolectric and prints what it shows and whether the chat
 * connected (see the README).
 */
@RunWith(RobolectricTestRunner::class)
class JivoChatStart {
    @Test
    fun start() {
        val chat = StandInChat(System.getProperty("chat.widget", ""))
        println("${chat.activity.javaClass.simpleName}:")
        show(chat.activity.findViewById(android.R.id.content)!!, 1)
        println("Socket service: " + (chat.started?.action ?: "not started"))
        // The !! makes the run fail if the connection state holds no value.
        println("Chat: " + chat.connection.value!!.javaClass.simpleName)
        chat.stop()
    }

    /**
     * Prints one line per visible view, indented two spaces per level.
     */
    private fun show(view: View, depth: Int) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up, because a view without an id has no resource entry
        // name.
        val id = if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else ""
        // A TextView with no text shows its hint instead, marked "hint:"; image views show their
        // content description, toolbars their title.
        val text = when (view) {
            is TextView -> if (view.text.isNullOrEmpty()) view.hint?.let { "hint: $it" } ?: "" else view.text
            is ImageView -> view.contentDescription ?: ""
            is Toolbar -> view.title
            else -> ""
        }
        println("  ".repeat(depth) + view.javaClass.simpleName + id + if (text.isNotEmpty()) " \"$text\"" else "")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), depth + 1)
    }
}
