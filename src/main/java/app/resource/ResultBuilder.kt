/*
 * Routes each Resource state to the callback set for its kind. Each setter replaces any earlier
 * callback, and dispatch() calls the one that matches the given state.
 */
package app.resource

/**
 * The callbacks of one request, each for one kind of [Resource].
 */
class ResultBuilder<T> {
    /**
     * Every callback does nothing by default, so a state with no callback set is dropped.
     */
    private var onLoading: () -> Unit = {}
    private var onProgress: (Long?) -> Unit = {}
    private var onSuccess: (T) -> Unit = {}
    private var onError: (String) -> Unit = {}

    fun loading(call: () -> Unit) {
        onLoading = call
    }

    fun progress(call: (Long?) -> Unit) {
        onProgress = call
    }

    fun success(call: (T) -> Unit) {
        onSuccess = call
    }

    fun error(call: (String) -> Unit) {
        onError = call
    }

    fun dispatch(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> onLoading()
            is Resource.Progress -> onProgress(resource.size)
            is Resource.Success -> onSuccess(resource.data)
            is Resource.Error -> onError(resource.message)
        }
    }
}
