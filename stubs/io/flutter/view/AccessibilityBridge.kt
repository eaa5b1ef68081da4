// Stand-in for Flutter's AccessibilityBridge: whether it is released, its content resolver, its accessibility feature flags and its accessibility channel.
package io.flutter.view

import android.content.ContentResolver
import io.flutter.embedding.engine.systemchannels.AccessibilityChannel

class AccessibilityBridge(@JvmField val contentResolver: ContentResolver, @JvmField val accessibilityChannel: AccessibilityChannel) {
    @JvmField var isReleased = false
    @JvmField var accessibilityFeatureFlags = 0
}
