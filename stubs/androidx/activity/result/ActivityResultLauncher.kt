// Stand-in for androidx's ActivityResultLauncher: launch(input) launches the contract.
package androidx.activity.result

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * Androidx's launcher is abstract and dispatches through an ActivityResultRegistry; this stub
 * calls the activity directly.
 */
class ActivityResultLauncher(
    private val fragment: Fragment,
    private val contract: ActivityResultContract,
    private val callback: ActivityResultCallback,
    internal val requestCode: Int
) {
    fun launch(input: Any?) {
        val activity = fragment.activity ?: throw IllegalStateException("Fragment $fragment is not attached")
        if (contract.isPermission) {
            activity.requestPermissions(arrayOf(input as String), requestCode)
        } else {
            activity.startActivityForResult(contract.createIntent(input), requestCode)
        }
    }

    internal fun deliver(resultCode: Int, data: Intent?) = callback.onActivityResult(contract.parseResult(resultCode, data))
}
