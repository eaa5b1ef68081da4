/*
 * A text watcher that ignores the before and during callbacks and, after each edit, writes the
 * field's whole text into the fragment view model's typingName.
 */
package chatui

import android.text.Editable
import android.text.TextWatcher
import com.fensanix.sdk.ui.chat.JivoChatFragment

/**
 * Hands the typed text to the chat's view model.
 */
class InputTextWatcher(private val kind: Int, private val fragment: JivoChatFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.typingName.value = s.toString()
    }
}
