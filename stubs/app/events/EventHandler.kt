// Stand-in for Firebase's EventHandler.
package app.events

fun interface EventHandler {
    fun handle(event: Event)
}
