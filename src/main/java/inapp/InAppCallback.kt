package inapp

/**
 * Told when an in-app's event is no longer wanted.
 */
interface InAppCallback {
    fun unregisterEvent(inAppId: String)
}
