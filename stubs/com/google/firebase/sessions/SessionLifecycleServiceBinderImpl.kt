// Stand-in for Firebase Sessions' lifecycle service binder: the application context.
package com.google.firebase.sessions

import android.content.Context

class SessionLifecycleServiceBinderImpl(@JvmField val appContext: Context)
