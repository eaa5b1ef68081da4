// Stand-in for appcompat's AlertController.AlertParams: what the dialog builder shows.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

class AlertController {
    /**
     * Appcompat's AlertParams carries many more fields than these five.
     */
    class AlertParams(@JvmField val mContext: Context) {
        @JvmField var mTitle: CharSequence? = null
        @JvmField var mPositiveButtonText: CharSequence? = null
        @JvmField var mPositiveButtonListener: DialogInterface.OnClickListener? = null
        @JvmField var mNegativeButtonText: CharSequence? = null
        @JvmField var mNegativeButtonListener: DialogInterface.OnClickListener? = null
    }
}
