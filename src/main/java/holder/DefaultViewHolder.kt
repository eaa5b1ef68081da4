package holder

import android.view.View
import app.ui.base.BaseViewHolder

/**
 * The holder of a row that shows its layout as it is.
 */
class DefaultViewHolder(view: View) : BaseViewHolder(view)
