// Stand-in for androidx's ActivityResultCallback: told the result of a launched contract.
package callback

interface ValueCallback {
    fun onValue(any: Any?)
}
