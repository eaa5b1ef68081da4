package app.chat

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import chatui.FileSizeExceededError
import com.fensanix.sdk.R
import com.fensanix.sdk.ui.chat.JivoChatFragment
import files.SelectedFile
import media.StreamArgs

internal class ChatFragmentCallback(
    val fragment: JivoChatFragment,
    private val kind: Int
) : ActivityResultCallback {
    override fun onActivityResult(any: Any?) {
        // 0 expects a Boolean permission result; 1 and 3 expect a nullable Uri, ignored when null.
        when (kind) {
            0 ->
                if (any as Boolean) fragment.takePhoto()
            1 -> (any as Uri?)?.let(fragment::handleContent)
            // 4 to 8 observe the view model: the chat list, a file error, the state, an action and
            // the picked file, which is uploaded. Nothing more is shown for the state or an action.
            4 -> fragment.chatAdapter.setItems(any as List<*>)
            5 -> Toast.makeText(
                fragment.requireContext(),
                if (any is FileSizeExceededError) R.string.chat_file_too_large else R.string.chat_file_unsupported,
                Toast.LENGTH_LONG
            ).show()
            6, 7 -> {}
            8 -> (any as SelectedFile?)?.let { file ->
                val viewModel = fragment.viewModel
                val args = StreamArgs(file.name, file.type, file.size, file.uri, file.mimeType, file.stream ?: return)
                viewModel.uploadRepository.upload(args) { CapturedLambda(viewModel, file, "", 0).invoke(it) }
            }
            else -> (any as Uri?)?.let(fragment::handleContent)
        }
    }
}
