/*
 * An activity with no layout of its own that adds a new JivoChatFragment into android.R.id.content
 * in onCreate.
 */
package com.fensanix.sdk.ui.chat

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The SDK's chat screen.
 */
class JivoChatActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, JivoChatFragment()).commit()
    }
}
