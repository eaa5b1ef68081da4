// Stand-in for Firebase's common registrar: a makes a version value safe (no spaces or slashes).
package com.google.firebase

object FirebaseCommonRegistrar {
    @JvmStatic
    fun a(value: String) = value.replace(' ', '_').replace('/', '_')
}
