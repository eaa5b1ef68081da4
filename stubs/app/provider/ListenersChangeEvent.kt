// Stand-in for Firebase's inject Provider.
package app.provider

fun interface ListenersChangeEvent {
    fun get(): Any?
}
