// Stand-in for Firebase Sessions' listener of the app's deletion: the lifecycle client is let go.
package com.google.firebase.sessions

class AppDeletedListener {
    fun onDeleted(name: String, options: Any?) {
        SessionsActivityLifecycleCallbacks.lifecycleClient = null
    }
}
