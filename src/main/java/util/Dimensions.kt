package util

import android.content.res.Resources
import kotlin.math.roundToInt

/** These density-independent pixels in pixels of the screen. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
