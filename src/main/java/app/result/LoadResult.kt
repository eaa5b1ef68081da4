package app.result

/** Told the bytes of a loaded resource, or why the load failed. */
fun interface LoadResult {
    fun onLoaded(result: Result<ByteArray>)
}
