// Stand-in for androidx's ActivityResultCallback: told the result of a launched contract.
package androidx.activity.result

interface ActivityResultCallback {
    fun onActivityResult(result: Any?)
}
