/*
 * Registered as both activity callbacks and a process lifecycle observer: activity starts record
 * the application context, class name and intent, and process events, mapped through
 * LifecycleSwitchMap, drive the visit tracking and the timer.
 */
package cloud.galvenor.mobile_sdk.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.DispatchingLambda
import app.galvenor.tasks.GalvenorAction
import java.util.Timer
import lifecycle.LifecycleSwitchMap
import lifecycle.SessionExpiryTask

/**
 * Follows the app's activities and process: a return to the foreground tracks a visit from the last
 * activity's intent, and the in-app session is checked each minute while the app stays there.
 */
class LifecycleManager(
    private var currentActivityName: String?,
    private var currentIntent: Intent?,
    private var isAppInBackground: Boolean
) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /** Set when a repeated init registers this manager again. */
    @JvmField var isReinitialized = false
    /**
     * Stays null until an activity has started, so no visit is tracked before then.
     */
    private var context: Context? = null
    private var timer: Timer? = null

    /**
     * A created activity is recorded at once rather than waiting for onStarted.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onActivityStarted(activity)

    override fun onActivityStarted(activity: Activity) {
        context = activity.applicationContext
        currentActivityName = activity.javaClass.name
        currentIntent = activity.intent
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A mapping of 0 returns before the timer or the background flag is touched.
        val mapping = LifecycleSwitchMap.EVENT_MAPPING[event.ordinal]
        if (mapping == 0) return
        // Any other mapping cancels the old timer first, so at most one schedule runs; mapping 1
        // leaves none running.
        timer?.cancel()
        if (mapping == 2) {
            val context = context
            // The visit is tracked only if the previous event left the app in the background, or
            // the constructor said so, and a context exists.
            if (isAppInBackground && context != null) {
                GalvenorAction(context, DispatchingLambda(8, currentIntent).invoke(), currentIntent?.dataString, 6).invoke()
            }
            // A daemon timer, so it does not keep the process alive; the first check comes after
            // 60000 ms, then again every 60000 ms.
            timer = Timer(true).apply { schedule(SessionExpiryTask(this@LifecycleManager), 60_000L, 60_000L) }
        }
        // Mapping 1 sets the flag; 2 clears it.
        isAppInBackground = mapping == 1
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
