// Stand-in for Firebase Sessions' activity callbacks: a foreground seen before binding, the lifecycle client.
package com.google.firebase.sessions

object SessionsActivityLifecycleCallbacks {
    @JvmField var hasPendingForeground = false
    @JvmField var lifecycleClient: SessionLifecycleClient? = null
}
