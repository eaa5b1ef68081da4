package support

// Stand-in for an outside value source.
fun interface ValueSource {
    fun current(): Any?
}
