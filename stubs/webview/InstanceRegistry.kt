// Stand-in for the webview plugin's instance manager: instances by identifier, each identifier once.
package webview

class InstanceRegistry {
    private val instances = HashMap<Long, Any>()

    @Synchronized
    fun addInstance(identifier: Long, instance: Any) {
        require(identifier >= 0 && identifier !in instances) { "Identifier $identifier is negative or already used" }
        instances[identifier] = instance
    }

    @Synchronized
    fun getInstance(identifier: Long) = instances[identifier]
}
