// Stand-in for Firebase's ComponentFactory.
package com.google.firebase.components

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}
