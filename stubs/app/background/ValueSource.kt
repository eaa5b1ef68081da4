// Stand-in for a library value source: create makes its value.
package app.background

fun interface ValueSource {
    fun create(): Any?
}
