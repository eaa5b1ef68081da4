/*
 * Checks AnimationListener, which forwards animator start and end to the object it was built with,
 * chosen by its kind number. The receivers are a Transition's end action,
 * FloatingActionButtonImpl's state and visibility, an AnimationHolder's animator, drawable
 * animation callbacks and an expandable text view's lines.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.bridge.AnimationHolder
import androidx.transition.Transition
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.fensanix.sdk.ui.views.ExpandableTextView
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnimationListenerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    @Test
    fun endActionRunsOnceAndTheListenerLeaves() {
        var runs = 0
        // The end action runs on the first end only, and the listener is expected to remove
        // itself, leaving the animator with no listeners.
        animator.addListener(AnimationListener(1, Transition { runs++ }))
        repeat(2) { animator.start(); animator.end() }
        assertEquals(1, runs)
        assertTrue(animator.listeners.isNullOrEmpty())
    }

    @Test
    fun holdersFollowTheAnimation() {
        val changes = ArrayList<Int>()
        val controller = FloatingActionButtonImpl { visibility, _ -> changes += visibility }
        // Start is expected to set animState to 2; end reports visibility 0 to the callback and
        // sets animState back to 0.
        AnimationListener(0, controller).onAnimationStart(animator)
        assertEquals(2, controller.animState)
        AnimationListener(0, controller).onAnimationEnd(animator)
        assertEquals(listOf(0), changes)
        assertEquals(0, controller.animState)

        // Only the animator that ended is cleared.
        val newer = ValueAnimator()
        val holder = AnimationHolder().apply { this.animator = newer }
        AnimationListener(2, holder).onAnimationEnd(animator)
        assertSame(newer, holder.animator)

        // A callback that leaves during the start does not keep the next one from being told.
        val calls = ArrayList<String>()
        val observers = AnimatedVectorDrawableCompat()
        for (name in listOf("a", "b")) observers.mAnimationCallbacks += object : Animatable2Compat.AnimationCallback {
            // Each callback removes itself from the list during its own start call.
            override fun onAnimationStart(drawable: AnimatedVectorDrawableCompat) = drawable.mAnimationCallbacks.remove(this).let { calls += name }
            override fun onAnimationEnd(drawable: AnimatedVectorDrawableCompat) {}
        }
        AnimationListener(3, observers).onAnimationStart(animator)
        assertEquals(listOf("a", "b"), calls)
    }

    @Test
    fun expandableTextSwitchesItsLines() {
        val text = ExpandableTextView(context).apply {
            fullText = "full text"
            maxLines = 2
            layoutParams = ViewGroup.LayoutParams(100, 40)
        }
        val listener = AnimationListener(5, text)
        // When expanding, start lifts maxLines to Int.MAX_VALUE and shows the full text, and end
        // sets the height to WRAP_CONTENT.
        text.expanded = true
        listener.onAnimationStart(animator)
        assertEquals(Int.MAX_VALUE, text.maxLines)
        assertEquals("full text", text.text.toString())
        listener.onAnimationEnd(animator)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, text.layoutParams.height)

        // When collapsing, the flag stays set during the animation, and end restores the 2 lines
        // and clears it.
        text.expanded = false
        listener.onAnimationStart(animator)
        assertTrue(text.collapsing)
        listener.onAnimationEnd(animator)
        assertEquals(2, text.maxLines)
        assertFalse(text.collapsing)
    }
}
