package app.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.scheduling.ExecutorHolder
import app.scheduling.SchedulerProvider
import java.io.FilterInputStream
import java.io.InputStream
import media.StreamArgs
import network.UploadUrl

/**
 * One file upload, run on the background executor: the upload URL is asked, then the file is
 * sent, and the file's URL is the result. Each state reaches the LiveData on the main thread.
 */
class ResourceFlow private constructor(private val builder: Builder, executors: ExecutorHolder) {
    private val result = MutableLiveData<Resource<String>>()
    private val callbackExecutor = executors.callbackExecutor

    init {
        executors.backgroundExecutor.execute { run() }
    }

    fun asLiveData(): LiveData<Resource<String>> = result

    private fun run() {
        publish(Resource.loading())
        try {
            val uploadUrl = builder.uploadUrlRequest()
            val body = ProgressStream(builder.file().stream) { publish(Resource.Progress(it)) }
            publish(Resource.success(builder.uploadRequest(uploadUrl.uploadId, uploadUrl.url, body)))
        } catch (e: Exception) {
            publish(Resource.Error(e.message ?: e.toString()))
        }
    }

    private fun publish(resource: Resource<String>) {
        callbackExecutor.execute { result.value = resource }
    }

    /** Counts the bytes read from the file, reporting the total after each read. */
    private class ProgressStream(stream: InputStream, private val onProgress: (Long) -> Unit) :
        FilterInputStream(stream) {
        private var count = 0L

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            val read = super.read(buffer, offset, length)
            if (read > 0) {
                count += read
                onProgress(count)
            }
            return read
        }
    }

    class Builder(private val schedulers: SchedulerProvider) {
        internal lateinit var uploadUrlRequest: () -> UploadUrl
        internal lateinit var file: () -> StreamArgs
        internal lateinit var uploadRequest: (String, String, InputStream) -> String

        fun uploadUrlRequest(call: () -> UploadUrl) = apply { uploadUrlRequest = call }

        fun file(call: () -> StreamArgs) = apply { file = call }

        fun uploadRequest(call: (String, String, InputStream) -> String) = apply { uploadRequest = call }

        fun build(): ResourceFlow = ResourceFlow(this, schedulers as ExecutorHolder)
    }
}
