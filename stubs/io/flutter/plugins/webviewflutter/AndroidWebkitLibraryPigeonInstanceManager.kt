// Stand-in for the webview plugin's AndroidWebkitLibraryPigeonInstanceManager: instances by identifier, each identifier once.
package io.flutter.plugins.webviewflutter

class AndroidWebkitLibraryPigeonInstanceManager {
    private val instances = HashMap<Long, Any>()

    @Synchronized
    fun addInstance(identifier: Long, instance: Any) {
        require(identifier >= 0 && identifier !in instances) { "Identifier $identifier is negative or already used" }
        instances[identifier] = instance
    }

    /** The identifier of [instance], which is added under a new one if it is not held yet. */
    @Synchronized
    fun identifierOf(instance: Any): Long =
        instances.entries.firstOrNull { it.value === instance }?.key ?: (65536L + instances.size).also { addInstance(it, instance) }

    @Synchronized
    fun containsInstance(instance: Any) = instances.values.any { it === instance }

    @Synchronized
    fun getInstance(identifier: Long) = instances[identifier]
}
