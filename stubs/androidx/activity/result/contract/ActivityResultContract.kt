// Stand-in for androidx's activity-result contracts, merged under their base's name by kind: 1 picks content, 3 asks a permission, 11 takes a picture.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

open class ActivityResultContract(@JvmField val kind: Int) {
    private var output: Uri? = null

    val isPermission: Boolean get() = kind == 3

    fun createIntent(input: Any?): Intent = when (kind) {
        1 -> Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String)
        else -> {
            output = input as Uri
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
        }
    }

    /** The result: the picked Uri, whether the permission was granted, or the picture's Uri. */
    fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        1 -> if (resultCode == Activity.RESULT_OK) intent?.data else null
        3 -> resultCode == PackageManager.PERMISSION_GRANTED
        else -> if (resultCode == Activity.RESULT_OK) output else null
    }
}
