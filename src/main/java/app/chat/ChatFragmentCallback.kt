package app.chat

import android.net.Uri
import callback.ValueCallback
import com.fensanix.sdk.ui.chat.JivoChatFragment

internal class ChatFragmentCallback(
    private val fragment: JivoChatFragment,
    private val t: Int
) : ValueCallback {
    override fun onValue(any: Any?) {
        // 0 expects a Boolean permission result; any other value expects a nullable Uri, ignored
        // when null.
        when (t) {
            0 ->
                if (any as Boolean) fragment.onPermissionGranted()
            1 -> (any as Uri?)?.let(fragment::onUriSelected)
            else -> (any as Uri?)?.let(fragment::onUriSelected)
        }
    }
}
