package app.dispatch

import android.app.Activity

/** Hands the activity to a presenter's handler (built with the arity of its lambda). */
class ActivityHandlerTask(private val handler: (Activity) -> Unit, private val activity: Activity, private val arity: Int) : () -> Unit {
    override fun invoke() = handler(activity)
}
