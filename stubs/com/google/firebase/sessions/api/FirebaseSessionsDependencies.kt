// Stand-in for Firebase Sessions' dependencies: the subscribers registered by name.
package com.google.firebase.sessions.api

object FirebaseSessionsDependencies {
    @JvmField val subscribers = java.util.concurrent.ConcurrentHashMap<String, RegisteredSubscriber>()

    @JvmStatic
    fun getRegisteredSubscribers(): Map<String, RegisteredSubscriber> = subscribers
}
