// Stand-in for Crashlytics' HttpResponse.
package com.google.firebase.crashlytics.internal.network

class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)
