// Stand-in for Firebase components' LazySet: providers kept until the actual set exists.
package com.google.firebase.components

class LazySet {
    @JvmField var actualSet: MutableSet<Any?>? = null
    @JvmField val providers: MutableSet<Any?> = HashSet()
}
