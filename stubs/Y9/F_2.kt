// Stand-in for the merged null checks (K: requireNonNull with the parameter's name).
package Y9

object F_2 {
    @JvmStatic
    fun K(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
