package app.bridge

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import kotlinx.coroutines.channels.SendChannel
import com.google.android.gms.internal.measurement.ConfigurationContentLoader
import compat.FlagHolder
import io.flutter.embedding.engine.systemchannels.AccessibilityChannel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One observer type serves several callers: `kind` selects the behaviour in each callback, and
 * `target` must have the type that branch casts it to, or the callback throws ClassCastException.
 */
class MultiContentObserver : ContentObserver {
    val kind: Int
    val target: Any?

    constructor(target: Any?, handler: Handler?, kind: Int) : super(handler) {
        this.kind = kind
        this.target = target
    }

    constructor(source: ConfigurationContentLoader) : super(null) {
        kind = 2
        target = source
    }

    constructor(holder: FlagHolder) : super(null) {
        kind = 1
        target = holder
    }

    constructor(handler: Handler, sink: SendChannel<Boolean>) : super(handler) {
        kind = 3
        target = sink
    }

    /**
     * Only kind 0 is also told about changes it caused itself; other kinds keep the platform
     * default.
     */
    override fun deliverSelfNotifications(): Boolean {
        return when (kind) {
            0 -> true
            else -> super.deliverSelfNotifications()
        }
    }

    /**
     * Kinds 0 to 3 are handled here. Any other kind is passed on to the two-argument overload with
     * a null uri, which is where kind 4 is handled.
     */
    final override fun onChange(selfChange: Boolean) {
        when (kind) {
            0 -> {
                super.onChange(selfChange)
                val src = target as ObservedSource
                // Only refreshes a source that already holds a current value.
                if (src.current != null) {
                    src.refresh()
                }
            }
            1 -> ((target as FlagHolder).flag as AtomicBoolean).set(true)
            2 -> {
                val source = target as ConfigurationContentLoader
                // Clearing the cached flags and invalidating the process cache happen under the cache
                // lock. The listeners below take the source's own monitor separately, so the two steps
                // are not atomic together.
                synchronized(source.cacheLock) {
                    source.cachedFlags = null
                    source.invalidateProcessCache.run()
                }
                synchronized(source) {
                    // Each registered listener is told that the flags changed.
                    for (listener in source.listeners) {
                        listener.run()
                    }
                }
            }
            3 -> (target as SendChannel<Boolean>?)?.trySend(selfChange)
            else -> onChange(selfChange, null)
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        when (kind) {
            4 -> {
                val bridge = target as io.flutter.view.AccessibilityBridge
                // While isReleased is set, no setting is read and nothing is pushed to the engine.
                if (!bridge.isReleased) {
                    // A scale of exactly 0 sets bit 4 in accessibilityFeatureFlags. Any other value
                    // clears it, including the 1.0 default used when the setting is absent. All
                    // other bits of accessibilityFeatureFlags are kept.
                    if (Settings.Global.getFloat(bridge.contentResolver, "transition_animation_scale", 1.0f) == 0.0f) {
                        bridge.accessibilityFeatureFlags = bridge.accessibilityFeatureFlags or 4
                    } else {
                        bridge.accessibilityFeatureFlags = bridge.accessibilityFeatureFlags and 4.inv()
                    }
                    // The whole flag set is sent on every change, even when bit 4 did not move.
                    val accessibilityChannel: AccessibilityChannel = bridge.accessibilityChannel
                    val flags = bridge.accessibilityFeatureFlags
                    accessibilityChannel.flutterJNI.setAccessibilityFeatures(flags)
                }
            }
            else -> super.onChange(selfChange, uri)
        }
    }
}
