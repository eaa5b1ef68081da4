// Stand-in for the data class copy with defaults of the in-app callbacks: a bit set in mask keeps the source's value.
package app.dispatch

object TripletCopy {
    @JvmStatic
    fun copyDefault(source: Any?, first: Any?, second: Any?, mask: Int): Any {
        val triplet = source as Triplet
        return Triplet(
            if (mask and 1 != 0) triplet.first else first,
            if (mask and 2 != 0) triplet.second else second,
            triplet.third
        )
    }
}
