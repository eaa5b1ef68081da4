package startup

import app.dispatch.DispatchingLambda
import lifecycle.VisitCounter
import prefs.VisitPreferences

/** The work run once init has kept its configuration: counts the visit and records the SDK version and the time of this update. */
class StartupComponent {
    fun start() {
        VisitCounter().trackVisit()
        VisitPreferences.setFirstLaunch(false)
        DispatchingLambda(28, SDK_VERSION_CODE).invoke()
        DispatchingLambda(27, System.currentTimeMillis()).invoke()
    }

    companion object {
        const val SDK_VERSION_CODE = 3
    }
}
