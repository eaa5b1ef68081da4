package util.throwable

import java.lang.reflect.Method

/**
 * Cache lookup for Throwable.addSuppressed(Throwable) method.
 */
internal object AddSuppressedLookup {
    /**
     * addSuppressedMethod=null means that addSuppressed is not available, and no suppression should be attempted.
     */
    val addSuppressedMethod: Method? =
        Throwable::class.java
            .methods
            .firstOrNull {
                // Matching the single Throwable parameter selects that exact overload; if no
                // method matches, the value stays null.
                it.name == "addSuppressed" &&
                    it.parameterTypes.size == 1 &&
                    it.parameterTypes[0] == Throwable::class.java
            }

    /**
     * Looked up once, when the object is initialized, matching by name only.
     */
    private val getSuppressedMethod: Method? =
        Throwable::class.java
            .methods
            .firstOrNull {
                it.name == "getSuppressed"
            }
}
