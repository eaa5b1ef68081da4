package app.dispatch

import android.app.Activity
import android.widget.FrameLayout
import cloud.galvenor.mobile_sdk.R
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import holders.ValueHolder
import inappview.InAppViewBinder
import inappview.InAppViewController
import inappview.InAppWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import lifecycle.SessionExpiryTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sdk.ObservedSource

@RunWith(RobolectricTestRunner::class)
class InAppDispatchTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val screen = FrameLayout(activity)
    private val dismissed = ArrayList<String>()

    private fun inApp(name: String, shown: Boolean): InAppViewController {
        val root = FrameLayout(activity).apply { addView(InAppConstraintLayout(activity).apply { id = R.id.container_view }) }
        if (shown) screen.addView(root)
        return InAppViewController(InAppViewBinder(root), InAppWrapper(Triplet(null, null, OnInAppDismiss { dismissed.add(name) })))
    }

    @Test
    fun dismissAllFiresTheCallbackOfAnActiveInAppOnlyAndClearsTheQueue() {
        val presenter = InAppPresenter {}
        presenter.currentInApp = inApp("current", shown = true)
        presenter.pendingInApp = inApp("pending", shown = true)
        presenter.pendingInApps.add(inApp("queued", shown = false))
        InAppPresenter.isInAppShowing = true
        DispatchingLambda(0, presenter).invoke()
        assertEquals(listOf("current"), dismissed)
        assertEquals(0, screen.childCount)
        assertTrue(presenter.pendingInApps.isEmpty() && presenter.currentInApp == null && presenter.pendingInApp == null)
        assertFalse(InAppPresenter.isInAppShowing)

        presenter.currentInApp = inApp("hidden", shown = false)
        DispatchingLambda(0, presenter).invoke()
        assertEquals(listOf("current"), dismissed)
    }

    @Test
    fun activityHandlerContainerAndSwipeClose() {
        val seen = ArrayList<Activity>()
        val presenter = InAppPresenter { seen.add(it) }
        DispatchingLambda(1, ValueHolder(presenter)).invoke()
        DispatchingLambda(1, null).invoke()
        presenter.currentActivity = activity
        DispatchingLambda(1, ValueHolder(presenter)).invoke()
        assertEquals(listOf(activity), seen)

        val controller = inApp("swiped", shown = true)
        assertSame(controller.binder.view!!.findViewById(R.id.container_view), DispatchingLambda(2, controller.binder).invoke())
        DispatchingLambda(3, controller).invoke()
        assertFalse(controller.isActive())
        assertEquals(listOf("swiped"), dismissed)
    }

    @Test
    fun sessionExpiryStartsANewSessionOnceTheOldRanOut() {
        val manager = ObservedSource.sessionStorageManager
        manager.sessionStart -= 31 * 60_000L
        SessionExpiryTask(null).run()
        runBlocking { ObservedSource.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        assertFalse(manager.isSessionExpired)
        assertFalse(manager.hasSessionExpired())
    }
}
