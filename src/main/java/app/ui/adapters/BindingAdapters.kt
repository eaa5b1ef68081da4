package app.ui.adapters

import android.widget.TextView

object BindingAdapters {
    /**
     * Shows an upload's progress in percent; no progress shows nothing.
     */
    @JvmStatic
    fun setProgress(view: TextView, progress: Long?) {
        view.text = progress?.let { "$it%" }
    }
}
