/*
 * Maps Lifecycle.Event ordinals to small case numbers for switch statements: ON_STOP gives 1,
 * ON_START gives 2, and any other event gives 0.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    public static final int[] EVENT_MAPPING;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError means a missing enum constant leaves its slot 0 instead of
        // failing class initialization.
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        EVENT_MAPPING = mapping;
    }
}
