// Stand-in for Flutter's AccessibilityBridge: released (t), content resolver (f_2), feature flags (l), channel (b).
package io.flutter.view

import android.content.ContentResolver
import app.bridge.Dispatcher

class j(@JvmField val f_2: ContentResolver, @JvmField val b: Dispatcher) {
    @JvmField var t = false
    @JvmField var l = 0
}
