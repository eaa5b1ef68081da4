// Stand-in for datatransport's Priority with its stored number (PriorityMapping).
package I3

enum class a_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    companion object {
        @JvmStatic
        fun b(value: Int): a_2 = entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
