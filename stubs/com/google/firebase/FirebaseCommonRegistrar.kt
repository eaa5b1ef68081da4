// Stand-in for Firebase's common registrar: safeValue makes a version value safe (no spaces or slashes).
package com.google.firebase

object FirebaseCommonRegistrar {
    @JvmStatic
    fun safeValue(value: String) = value.replace(' ', '_').replace('/', '_')
}
