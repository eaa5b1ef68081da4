package app.chat

import androidx.lifecycle.LiveData
import app.api.ApiResult
import app.cache.CacheKey
import app.files.SelectedFile
import app.network.ApiResponse
import app.network.NetworkResource
import app.transmitter.Transmitter
import app.typing.TypingRepository
import app.upload.UploadRepository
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
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as ChatViewModel
                val file = second as SelectedFile
                val text = third as String
                // The argument is the uploaded file's URL.
                val url = o as String
                // The file leaves the upload list before its messages are sent.
                viewModel.uploadRepository.remove(file.id)
                val factory = ClientMessage.Companion
                // The file message goes before the text message, so the file shows first.
                viewModel.sendMessage(factory.createFile(file.type, url))
                viewModel.sendMessage(factory.createText(text))
                Unit
            }
            // Kinds 1 to 4 forward the captured values plus the argument to a shared handler.
            1 -> TypingRepository.handleSocketMessage(
                first as SocketMessage,
                second as TypingRepository,
                third as Function1<Any?, Unit>,
                o as Transmitter.Builder
            )
            2 -> UploadRepository.handleUploadResponse(
                first as UploadRepository,
                second as SelectedFile,
                third as Function1<Any?, Unit>,
                o as ApiResponse
            )
            3 -> NetworkResource.handleResult(
                first as NetworkResource,
                second as LiveData<Any?>,
                third as CacheKey,
                o as ApiResult
            )
            else -> NetworkResource.handleKeyedResult(
                first as NetworkResource,
                second as LiveData<Any?>,
                third as String,
                o as ApiResult
            )
        }
    }
}
