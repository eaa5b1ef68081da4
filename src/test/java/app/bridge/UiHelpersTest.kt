/*
 * Drives many small Android helpers through wrappers that dispatch on an integer kind, under
 * Robolectric. One test covers content observers, view matchers, content commits, insets, fragment
 * visibility, a measurement service host, a string visitor and coroutine flows. Another clicks
 * text-field end icons, the picker and the image viewer. The last walks a view tree depth first
 * and maps a sequence. The private Operation subclass exposes the base class's three constructors
 * and records whatever handleValues receives, so visit calls can be checked.
 */
package app.bridge

import A0.DispatchingSuspendLambda
import android.content.ClipDescription
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.SpecialEffectsController.Operation.State
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.adapter.WindowBackend
import app.chat.ClickDispatcher
import app.core.CallbackHandler
import com.fensanix.sdk.ui.imageviewer.ImageViewerActivity
import com.google.android.material.datepicker.m_2
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import app.fragment.FragmentOperationBase
import app.sequences.TransformingSequence
import app.webview.ChildViewIterator
import app.webview.ViewTreeIterator
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.InputContentInfoCompat
import compat.FlagHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Operation : FragmentOperationBase {
        constructor(mode: Int) : super(mode)
        constructor(host: measurement.ServiceHost) : super(host)
        constructor(operation: SpecialEffectsController.Operation) : super(operation)
        val values = ArrayList<String>()
        // Returns null for any SSL certificate, and appends each value array handed to
        // handleValues to values, in order.
        override fun getSslCertificate(sslCertificate: android.net.http.SslCertificate) = null
        override fun handleValues(values: Array<String>) { this.values += values }
    }

    @Test
    fun observersMatchersInsetsFragmentEffectsAndFlows(): Unit = runBlocking {
        // MultiContentObserver acts on what it wraps. For a source with kind 0, onChange replaces
        // the stale value with the supplier's "fresh" one. For a FlagHolder it sets the flag. For
        // a handler plus a channel it sends true.
        val source = ObservedSource { "fresh" }.apply { current = "stale" }
        MultiContentObserver(source, null, 0).onChange(false)
        val flag = FlagHolder().also { MultiContentObserver(it).onChange(true) }
        val changes = Channel<Boolean>(1).also { MultiContentObserver(android.os.Handler(context.mainLooper), it).onChange(true) }
        assertEquals(listOf("fresh", true, true), listOf(source.current, flag.flag.get(), changes.receive()))
        val jni = io.flutter.embedding.engine.FlutterJNI()
        val bridge = io.flutter.view.AccessibilityBridge(context.contentResolver, io.flutter.embedding.engine.systemchannels.AccessibilityChannel(jni)).apply { accessibilityFeatureFlags = 1 }
        // With the transition animation scale at 0 and feature flags at 1, kind 4 sends the engine
        // features 5, which is 1 with the bit value 4 added.
        Settings.Global.putFloat(context.contentResolver, "transition_animation_scale", 0f)
        MultiContentObserver(bridge, null, 4).onChange(false)
        assertEquals(5, jni.accessibilityFeatures)

        // The class-list matcher accepts a view that is an instance of any listed class (an
        // AppCompatEditText is a TextView), and it rejects every view when the list is empty.
        assertTrue(DispatchCallback(0, arrayOf<Class<*>>(TextView::class.java)).matches(AppCompatEditText(context)))
        assertFalse(DispatchCallback(0, emptyArray<Class<*>>()).matches(View(context)))
        val edit = AppCompatEditText(context)
        val info = InputContentInfo(Uri.parse("content://a/1"), ClipDescription("img", arrayOf("text/plain")))
        // Committing the content succeeds and writes the content URI into the edit text.
        assertTrue(DispatchCallback(0, edit).commitContent(InputContentInfoCompat(InputContentInfoCompat.InputContentInfoCompatApi25Impl(info)), 0, null))
        assertEquals("content://a/1", edit.text.toString())

        val view = View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(1, 1) }
        val insets = WindowInsetsCompat.toWindowInsetsCompat(android.view.WindowInsets.Builder()
            .setInsets(android.view.WindowInsets.Type.systemBars(), android.graphics.Insets.of(1, 2, 3, 4)).build())
        // CallbackHandler kind 0 consumes the insets and moves the top system-bar inset, 2, into
        // the view's top margin.
        assertEquals(WindowInsetsCompat.CONSUMED, CallbackHandler(0).onApplyWindowInsets(view, insets))
        assertEquals(2, (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        // With the view GONE, an INVISIBLE target state counts as unchanged. With the view
        // VISIBLE, a GONE target state does not.
        val fragment = Fragment().apply { mView = View(this@UiHelpersTest.context).apply { visibility = View.GONE } }
        assertTrue(Operation(SpecialEffectsController.Operation(State.INVISIBLE, fragment)).isVisibilityUnchanged())
        fragment.mView!!.visibility = View.VISIBLE
        assertFalse(Operation(SpecialEffectsController.Operation(State.GONE, fragment)).isVisibilityUnchanged())
        val component = measurement.Component()
        // prepare() throws IllegalStateException until the component is initialized; after that it
        // marks the component prepared.
        assertThrows(IllegalStateException::class.java) { Operation(measurement.ServiceHost(component)).prepare() }
        component.initialized = true
        Operation(measurement.ServiceHost(component)).prepare()
        assertTrue(component.prepared)
        // Kind 7 over a bare CoroutineWorker fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { DispatchingSuspendLambda(androidx.work.CoroutineWorker(), null, 7).invoke(null) } }
        // After visitEnd, values holds only the strings "a" and "b"; the integer 1 is not among
        // them.
        val strings = Operation(0).apply { visit("a"); visit(1); visit("b"); visitEnd() }
        assertEquals(listOf("a", "b"), strings.values)

        val tracker = WindowInfoTrackerImpl(WindowBackend())
        @Suppress("UNCHECKED_CAST")
        val layout = callbackFlow(DispatchingSuspendLambda(tracker, android.app.Activity(), 3) as suspend ProducerScope<Any?>.() -> Unit).first()
        assertEquals(emptyList<Any>() to 0, layout to tracker.windowBackend.listeners.size)
        // Kind 9 passes the channel flow's values to the enclosing flow collector, so the sends 1
        // and 2 come out in order.
        val collected = flow<Any?> { DispatchingSuspendLambda(this, channelFlow<Any?> { send(1); send(2) }, 9).invoke(this@runBlocking) }.toList()
        assertEquals(listOf<Any?>(1, 2), collected)
        val ads = MeasurementManager()
        // Kind 14 registers the URI as a source with the manager behind the futures wrapper,
        // together with the motion event.
        DispatchingSuspendLambda(MeasurementManagerFutures(ads), Uri.parse("https://ad/1"), android.view.MotionEvent.obtain(0, 0, 0, 0f, 0f, 0), 14).invoke(null)
        assertEquals(listOf(Uri.parse("https://ad/1")), ads.registeredSources)
    }

    @Test
    fun endIconsDatePickerAndViewerBackClicks() {
        val text = EditText(context).apply { setText("secret"); transformationMethod = PasswordTransformationMethod.getInstance(); setSelection(3) }
        val icon = View(context)
        // Kind 6 on the password delegate removes the transformation, keeps the cursor at 3 and
        // leaves the icon not activated.
        ClickDispatcher(6, PasswordToggleEndIconDelegate(text, icon)).onClick(icon)
        assertTrue(text.transformationMethod == null && text.selectionEnd == 3 && !icon.isActivated)
        // After both kind 4 clicks, the text is empty and the clicked icon is GONE. This holds
        // even though the second delegate has no text field.
        ClickDispatcher(4, ClearTextEndIconDelegate(text, icon)).onClick(icon)
        ClickDispatcher(4, ClearTextEndIconDelegate(null, View(context))).onClick(icon)
        assertTrue(text.text.isEmpty() && icon.visibility == View.GONE)
        val dropdown = DropdownMenuEndIconDelegate()
        val picker = m_2()
        // Kind 5 shows the dropdown popup, and kind 7 switches the picker to text input.
        ClickDispatcher(5, dropdown).onClick(icon)
        ClickDispatcher(7, picker).onClick(icon)
        assertTrue(dropdown.isPopupShowing && picker.isTextInput)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java).setup().get()
        // Kind 3 finishes the image viewer activity.
        ClickDispatcher(3, viewer).onClick(icon)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun theViewTreeIsWalkedDepthFirstAndASequenceMapped() {
        val inner = FrameLayout(context).apply { addView(TextView(context)) }
        val root = FrameLayout(context).apply { addView(inner); addView(FrameLayout(context)); addView(View(context)) }
        // The walk is pre-order and excludes the root: inner, then inner's text view, then the
        // empty frame, then the plain view.
        val walked = ViewTreeIterator(ChildViewIterator(root)).asSequence().toList()
        assertEquals(listOf(inner, inner.getChildAt(0), root.getChildAt(1), root.getChildAt(2)), walked)
        // Each element goes through the function, so 1 and 2 become 2 and 4.
        assertEquals(listOf(2, 4), TransformingSequence(sequenceOf(1, 2)) { (it as Int) * 2 }.toList())
        assertThrows(UnsupportedOperationException::class.java) { ViewTreeIterator(ChildViewIterator(root)).remove() }
    }
}
