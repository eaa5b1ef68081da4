package inapp

import java.util.TimerTask

/** Kind 0 closes the web in-app of [controller] when its timer fires. */
class InAppTask(private val kind: Int, private val controller: InAppWebController) : TimerTask() {
    override fun run() = controller.close()
}
