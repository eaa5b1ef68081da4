/*
 * Drives DispatchingLambda and ClickDispatcher, whose integer argument selects the action run on
 * the object passed alongside. The in-app test dismisses, hands over, finds and closes in-app
 * views inside a Robolectric activity and records each dismiss callback by name. Other tests cover
 * the session-expiry task, saving configuration and deleting events through the Room database on
 * an IO thread, ordering events by timestamp, copying printer options and listing declared
 * members.
 */
package app.dispatch

import android.app.Activity
import android.widget.FrameLayout
import app.chat.ClickDispatcher
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.R
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import decl.FunctionDeclImpl
import descriptors.ClassDeclaration
import holders.ValueHolder
import inapp.InAppCallback
import inapp.ModalWindowInAppController
import inapp.WebViewInAppController
import inappview.InAppViewBinder
import inappview.InAppViewController
import inappview.InAppWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import lifecycle.EventTimestampComparator
import lifecycle.SessionExpiryTask
import members.PropertyMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import printer.DescriptorPrinter
import printer.PrinterOptionChanges
import printer.PrinterOptions
import scopes.DeclaredFunctionsScope
import scopes.MemberScopeApi
import sdk.InAppModule
import storage.EventStore
import types.TypeCtor
import types.KotlinType

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val screen = FrameLayout(activity)
    /**
     * Collects the names passed to each in-app's dismiss callback, in call order.
     */
    private val dismissed = ArrayList<String>()

    /**
     * When shown is true, the in-app's view is attached to screen, and an attached view is what
     * makes the in-app count as active.
     */
    private fun inApp(name: String, shown: Boolean) = InAppViewController(
        InAppViewBinder(FrameLayout(activity).apply { if (shown) screen.addView(this) }),
        InAppWrapper(Triplet(null, null, OnInAppDismiss { dismissed.add(name) }))
    )

    /**
     * Database work runs on Dispatchers.IO, off the main thread.
     */
    private fun <T> offMain(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun event(id: String, time: Long?) = Event(id, Event.Type("Op"), time, "{}")

    private class Property(override val name: String) : PropertyMember

    /**
     * Builds a KotlinType whose member scope lists exactly the given members.
     */
    private fun type(vararg members: Any) = KotlinType(TypeCtor({ null }, { emptyList() }), object : MemberScopeApi {
        override fun descriptors() = members.toList()
    })

    @Test
    fun inAppsAreDismissedHandledFoundAndClosed() {
        val seen = ArrayList<Activity>()
        val presenter = InAppPresenter { seen.add(it) }
        presenter.currentInApp = inApp("current", shown = true)
        presenter.pendingInApp = inApp("pending", shown = true)
        presenter.pendingInApps.add(inApp("queued", shown = false))
        InAppPresenter.isInAppShowing = true
        // Kind 0 dismisses the current in-app only when it is shown and removes the pending and
        // queued ones without their callbacks, then clears isInAppShowing. The second call, made
        // with an inactive current in-app, dismisses nothing, so only "current" is recorded.
        DispatchingLambda(0, presenter).invoke()
        presenter.currentInApp = inApp("inactive", shown = false)
        DispatchingLambda(0, presenter).invoke()
        assertEquals(listOf("current"), dismissed)
        assertTrue(screen.childCount == 0 && presenter.pendingInApps.isEmpty() && !InAppPresenter.isInAppShowing)

        // Kind 1 does nothing while currentActivity is null; once an activity is set, it passes
        // that activity to the presenter's callback.
        DispatchingLambda(1, ValueHolder(presenter)).invoke()
        presenter.currentActivity = activity
        DispatchingLambda(1, ValueHolder(presenter)).invoke()
        assertEquals(listOf(activity), seen)

        val swiped = inApp("swiped", shown = true)
        (swiped.binder.view as FrameLayout).addView(InAppConstraintLayout(activity).apply { id = R.id.container_view })
        // Kind 2 finds the view with id container_view inside the binder's view.
        assertTrue(DispatchingLambda(2, swiped.binder).invoke() is InAppConstraintLayout)
        // Kind 3 dismisses the given in-app and detaches it, which leaves it inactive.
        DispatchingLambda(3, swiped).invoke()
        assertEquals(listOf("current", "swiped"), dismissed)
        assertFalse(swiped.isActive())

        // the close buttons of a modal and a web in-app
        val unregistered = ArrayList<String>()
        val callback = object : InAppCallback {
            override fun unregisterEvent(inAppId: String) { unregistered += inAppId }
        }
        val modal = inApp("modal", shown = true)
        // The modal close button uses ClickDispatcher kind 1 and the web one uses kind 2. Each
        // unregisters its in-app id and dismisses its view.
        ClickDispatcher(1, ModalWindowInAppController(InAppWrapper(null, InAppType.ModalWindow("m1")), callback, modal)).onClick(null)
        ClickDispatcher(2, WebViewInAppController(InAppWrapper(null, InAppType.WebView("w1")), callback, inApp("web", shown = true))).onClick(null)
        assertEquals(listOf("m1", "w1") to listOf("current", "swiped", "modal", "web"), unregistered to dismissed)
        assertTrue(screen.childCount == 0)
    }

    @Test
    fun sessionExpiryStartsANewSession() {
        val manager = InAppModule.sessionStorageManager
        // The session start is moved 31 minutes into the past, and the assertion below expects
        // SessionExpiryTask to treat the session as expired.
        manager.sessionStart -= 31 * 60_000L
        SessionExpiryTask(null).run()
        // The task launches work in the module's coroutine scope, so its children are joined
        // before checking.
        runBlocking { InAppModule.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() } }
        assertFalse(manager.isSessionExpired || manager.hasSessionExpired())
    }

    @Test
    fun configurationIsKeptAndEventsDeletedAndOrdered() {
        EventStore.galvenorDb = GalvenorDatabase_Impl(activity, null)
        // Kind 7 saves a configuration, and the second save replaces the first, so kind 5 loads
        // ("endpoint2", null).
        offMain { DispatchingLambda(7, Configuration("endpoint", "http://server")).invoke() }
        offMain { DispatchingLambda(7, Configuration("endpoint2", null)).invoke() }
        assertEquals(Configuration("endpoint2", null), offMain { DispatchingLambda(5, EventStore).invoke() })
        // Called on the main thread, kind 5 returns null instead of loading.
        assertNull(DispatchingLambda(5, EventStore).invoke())
        offMain { listOf(event("a", 2), event("b", null)).forEach(EventStore.galvenorDb.eventsDao()::insert) }
        offMain { DispatchingLambda(6, event("a", 2)).invoke() }
        // Kind 6 deletes an event. This call runs on the main thread, and event "b" is still
        // stored afterwards.
        DispatchingLambda(6, event("b", null)).invoke()
        assertEquals(listOf("b"), offMain { EventStore.galvenorDb.eventsDao().all().map { it.transactionId } })
        val events = listOf(event("late", 30), event("none", null), event("early", 10))
        // Events with no timestamp sort first, and the rest sort ascending: none, then 10, then
        // 30.
        assertEquals(listOf("none", "early", "late"), events.sortedWith(EventTimestampComparator()).map { it.transactionId })
    }

    @Test
    fun reflectionKinds() {
        val options = PrinterOptions().apply { verbose = true }
        PrinterOptionChanges.copyChange = { it.withDefinedIn = false }
        // Kind 4 copies the printer's options, applies the copyChange hook to the copy and locks
        // it, while the original keeps withDefinedIn.
        val copy = (DispatchingLambda(4, DescriptorPrinter(options)).invoke() as DescriptorPrinter).options
        assertTrue(copy.verbose && !copy.withDefinedIn && copy.locked && options.withDefinedIn)
        assertFalse(runCatching { copy.verbose = false }.isSuccess)

        val run = FunctionDeclImpl("run")
        val stop = FunctionDeclImpl("stop")
        val size = Property("size")
        val owner = ClassDeclaration("Owner", TypeCtor({ null }, { listOf(type(run, stop, size, "other")) }))
        val declared = FunctionDeclImpl("run")
        // Kind 11 lists members from the declared scope first, and the declared "run" takes the
        // place of the inherited one. Remaining inherited members follow, and "other", which is
        // not a member, is dropped.
        assertEquals(listOf(declared, stop, size), DispatchingLambda(11, DeclaredFunctionsScope(owner) { listOf(declared) }).invoke())
    }
}
