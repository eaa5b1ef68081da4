// Stand-in for appcompat's AlertController.AlertParams: what the dialog builder shows.
package alert

import android.content.Context
import android.content.DialogInterface

class DialogParams(@JvmField val context: Context) {
    @JvmField var title: CharSequence? = null
    @JvmField var positiveText: CharSequence? = null
    @JvmField var positiveListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeText: CharSequence? = null
    @JvmField var negativeListener: DialogInterface.OnClickListener? = null
}
