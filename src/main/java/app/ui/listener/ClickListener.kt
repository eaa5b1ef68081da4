package app.ui.listener

import android.view.View

/**
 * Hands a click to [callback] with [flag].
 */
class ClickListener(private val callback: ClickCallback, private val flag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.handleListener(flag)
    }
}
