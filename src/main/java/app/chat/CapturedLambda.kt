package app.chat

import androidx.lifecycle.LiveData
import api.ApiResponse
import app.resource.NetworkResource
import app.upload.UploadViewModel
import files.SelectedFile
import typing.TypingRepository
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * The meaning of first, second and third depends on kind; a value of the wrong type throws
 * ClassCastException at the cast.
 */
class CapturedLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as ChatViewModel
                val file = second as SelectedFile
                val text = third as String
                // The argument is the uploaded file's URL.
                val url = argument as String
                // The file leaves the upload list before its messages are sent.
                viewModel.uploadRepository.removeFile(file.id)
                // The file message goes before the text message, so the file shows first.
                viewModel.sendMessage(ClientMessage.createFile(file.type, url))
                viewModel.sendMessage(ClientMessage.createText(text))
                Unit
            }
            // A typing message names its agent and what the agent types; the argument goes on.
            1 -> TypingRepository.handleSocketMessage(
                first as SocketMessage,
                second as TypingRepository,
                third as Function1<Any?, Unit>,
                argument
            )
            2 -> {
                // A good upload answer goes on; a failed one takes the file off the upload list.
                val response = argument as ApiResponse<*>
                if (response.isSuccess()) {
                    (third as Function1<Any?, Unit>).invoke(response)
                } else {
                    (first as UploadViewModel).removeFile((second as SelectedFile).id)
                }
            }
            // Kinds 3 and 4 hand a network load's answer to its resource.
            else -> NetworkResource.onSourceChanged(
                first as NetworkResource<Any?>,
                second as LiveData<ApiResponse<Void>>,
                argument as ApiResponse<Void>?
            )
        }
    }
}
