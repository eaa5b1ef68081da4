// Stand-in for androidx's ActivityResultLauncher under its obfuscated name: a(input) launches the contract.
package androidx.fragment.app

import android.content.Intent
import callback.ValueCallback

class s_2(
    private val fragment: Fragment,
    private val contract: N_2,
    private val callback: ValueCallback,
    internal val requestCode: Int
) {
    fun a(input: Any?) {
        val activity = fragment.activity ?: throw IllegalStateException("Fragment $fragment is not attached")
        if (contract.isPermission) {
            activity.requestPermissions(arrayOf(input as String), requestCode)
        } else {
            activity.startActivityForResult(contract.createIntent(input), requestCode)
        }
    }

    internal fun deliver(resultCode: Int, data: Intent?) = callback.onValue(contract.parseResult(resultCode, data))
}
