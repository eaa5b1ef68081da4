// Stand-in for the Flutter engine's JNI bridge: the accessibility features last sent.
package io.flutter.embedding.engine

class FlutterJNI {
    @JvmField var accessibilityFeatures = 0

    fun setAccessibilityFeatures(flags: Int) {
        accessibilityFeatures = flags
    }
}
