// Stand-in for Firebase's EventHandler.
package com.google.firebase.events

fun interface EventHandler {
    fun handle(event: Event)
}
