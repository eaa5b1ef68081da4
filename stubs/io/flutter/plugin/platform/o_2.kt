// Stand-in for the Flutter engine's obfuscated API 26 helper: the hardware bitmap config.
package io.flutter.plugin.platform

import android.graphics.Bitmap

object o_2 {
    @JvmStatic
    fun g(): Bitmap.Config = Bitmap.Config.HARDWARE
}
