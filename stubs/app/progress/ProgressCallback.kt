// Stand-in for a listener of progress.
package app.progress

interface ProgressCallback {
    fun onProgress(i: Int, f: Float)
}
