// Stand-in for Crashlytics' CrashlyticsNativeComponent.
package com.google.firebase.crashlytics.internal

fun interface CrashlyticsNativeComponent {
    fun hasCrashDataForSession(sessionId: String): Boolean
}
