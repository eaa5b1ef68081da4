/*
 * Serves as one AnimatorListenerAdapter for many targets: kind chooses how target is cast and what
 * is reset or forwarded at start, end and cancel. Kind 4 forwards to a
 * ViewPropertyAnimatorListener, and the others clear recorded animator state on views and
 * behaviors. Kinds without a start or cancel branch fall through to the adapter's empty defaults,
 * and the default end branch expects a HideBottomViewOnScrollBehavior.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.bridge.AnimationHolder
import app.controller.AnimatorController
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.transition.Transition
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.fensanix.sdk.ui.views.ExpandableTextView

/**
 * Animator listener whose reaction is selected by [kind] and applied to [target].
 */
class AnimationListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    constructor(callbacks: ViewPropertyAnimatorListener, view: View) : this(4, callbacks)

    override fun onAnimationStart(animation: Animator) {
        val it = target; when (kind) {
            0 -> {
                (it as FloatingActionButtonImpl); it.view.internalSetVisibility(0, false)
                // This listener sets animState to 2 here and back to 0 in onAnimationEnd.
                it.animState = 2
                it.currentAnimator = animation
            }
            3 -> {
                (it as AnimatedVectorDrawableCompat); ArrayList(it.mAnimationCallbacks).forEach { o -> o.onAnimationStart(it) }
            }
            4 -> {
                (it as ViewPropertyAnimatorListener).onAnimationStart()
            }
            5 -> {
                (it as ExpandableTextView); if (it.isExpanded()) {
                    // When expanding, the line limit is lifted and the full text is shown at the
                    // start; a collapse is only marked here and is applied at the end.
                    it.collapsing = false; it.setMaxLines(Int.MAX_VALUE); it.setText(it.fullText)
                } else {
                    it.collapsing = true
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val it = target; when (kind) {
            0 -> {
                (it as FloatingActionButtonImpl); it.animState = 0; it.currentAnimator = null
            }
            1 -> {
                (it as Transition).end(); animation.removeListener(this)
            }
            2 -> {
                (it as AnimationHolder); if (it.animator === animation) {
                    it.animator = null
                }
            }
            3 -> {
                (it as AnimatedVectorDrawableCompat); ArrayList(it.mAnimationCallbacks).forEach { o -> o.onAnimationEnd(it) }
            }
            4 -> {
                (it as ViewPropertyAnimatorListener).onAnimationEnd()
            }
            5 -> {
                (it as ExpandableTextView); if (!it.isExpanded() && it.collapsing) {
                    // The text is cut to two lines only after the collapse finishes, and the
                    // height is always reset to WRAP_CONTENT, which drops any fixed height.
                    it.setMaxLines(2); it.showCollapsedText(); it.collapsing = false
                }; val layoutParams = it.layoutParams; layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT; it.layoutParams = layoutParams
            }
            6 -> {
                (it as AnimatorController); it.reset(); it.animator.start()
            }
            7 -> {
                (it as ExpandableTransformationBehavior); it.currentAnimation = null
            }
            8 -> {
                (it as ActionBarOverlayLayout); it.mCurrentActionBarTopAnimator = null; it.mAnimatingForFling = false
            }
            else -> {
                (it as HideBottomViewOnScrollBehavior); it.currentAnimator = null
            }
        }
    }

    /**
     * A standard Animator calls onAnimationEnd after cancel, so the end branches also run for
     * cancelled animations.
     */
    override fun onAnimationCancel(animation: Animator) {
        val it = target; when (kind) {
            4 -> {
                (it as ViewPropertyAnimatorListener).onAnimationCancel()
            }
            8 -> {
                (it as ActionBarOverlayLayout); it.mCurrentActionBarTopAnimator = null; it.mAnimatingForFling = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
