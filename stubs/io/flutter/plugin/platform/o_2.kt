// Stand-in for the Flutter engine's obfuscated API 26 helper: the hardware bitmap config; a is the value a version extractor reads.
package io.flutter.plugin.platform

import android.graphics.Bitmap

class o_2(@JvmField val a: Int) {
    companion object {
        @JvmStatic
        fun g(): Bitmap.Config = Bitmap.Config.HARDWARE
    }
}
