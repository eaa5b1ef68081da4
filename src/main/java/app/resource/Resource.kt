package app.resource

/**
 * One state of a request: loading, bytes sent so far, its result, or the error message.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Progress(val size: Long?) : Resource<Nothing>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val message: String) : Resource<Nothing>()

    companion object {
        fun loading(): Resource<Nothing> = Loading

        fun <T> success(data: T): Resource<T> = Success(data)
    }
}
