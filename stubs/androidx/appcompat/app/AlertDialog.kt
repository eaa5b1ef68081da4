// Stand-in for appcompat's AlertDialog.Builder: builds the framework's alert dialog from its params (P).
package androidx.appcompat.app

import android.content.Context

class AlertDialog {
    class Builder(context: Context) {
        @JvmField val P = AlertController.AlertParams(context)

        fun create(): android.app.AlertDialog = android.app.AlertDialog.Builder(P.mContext)
            .setTitle(P.mTitle)
            .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
            .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
            .create()
    }
}
