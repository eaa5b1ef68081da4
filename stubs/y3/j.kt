// Stand-in for datatransport's TransportContext and its builder.
package y3

class j(val backendName: String, val extras: ByteArray?, val priority: I3.a_2) {
    fun withPriority(priority: I3.a_2) = j(backendName, extras, priority)

    class Builder {
        private var name: String? = null
        @JvmField var b: ByteArray? = null
        @JvmField var c: I3.a_2? = null

        fun g(name: String) = apply { this.name = name }

        fun a() = j(name ?: throw IllegalStateException("Missing required properties: backendName"), b,
            c ?: throw IllegalStateException("Missing required properties: priority"))
    }

    companion object {
        @JvmStatic
        fun a() = Builder().apply { c = I3.a_2.DEFAULT }
    }
}
