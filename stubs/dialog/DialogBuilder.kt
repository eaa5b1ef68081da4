// Stand-in for appcompat's AlertDialog.Builder: builds the framework's alert dialog from its params.
package dialog

import alert.DialogParams
import android.app.AlertDialog
import android.content.Context

class DialogBuilder(context: Context) {
    @JvmField val params = DialogParams(context)

    fun create(): AlertDialog = AlertDialog.Builder(params.context)
        .setTitle(params.title)
        .setPositiveButton(params.positiveText, params.positiveListener)
        .setNegativeButton(params.negativeText, params.negativeListener)
        .create()
}
