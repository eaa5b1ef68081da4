package app.tracking

/**
 * Told of each new value of a tracked value.
 */
interface Listener {
    fun onValueChanged(value: Any?)
}
