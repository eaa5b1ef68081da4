// Stand-in for appcompat's ActionBarOverlayLayout: its running hide animator and animating flag.
package androidx.appcompat.widget

import android.content.Context
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

class ActionBarOverlayLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var mCurrentActionBarTopAnimator: ViewPropertyAnimator? = null

    @JvmField
    var mAnimatingForFling = false
}
