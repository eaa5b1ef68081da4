// Stand-in for Firebase's inject Provider: the value it supplies.
package com.google.firebase.inject

fun interface Provider {
    fun get(): Any?
}
