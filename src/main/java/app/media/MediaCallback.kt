package app.media

import app.resource.ResultBuilder

/**
 * The media repository's callbacks of one [path]'s request, by [kind]: 0 sets the result
 * callbacks, 1 loading, 2 the item, 3 the error, 4 makes the item from the answer's headers.
 */
class MediaCallback<R>(private val repository: MediaRepositoryImpl, private val path: String, private val kind: Int) :
    () -> R, (Any?) -> R {

    override fun invoke(): R = invoke(null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (kind) {
        0 -> repository.loadResource(path, value as ResultBuilder<MediaItem>)
        1 -> repository.setEmpty(path, false)
        2 -> repository.setExpiredOrSuccess(path, value as MediaItem)
        3 -> repository.setError(path, value as String)
        else -> repository.createMedia(path, value as Map<String, List<String>>)
    } as R
}
