package app.viewmodel

import rating.RatingState

/**
 * Kind 27 reads an item's data as its rating state; kind 28 shows a missing state as the
 * initial one.
 */
class RatingTransform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        27 -> value as? RatingState
        else -> value ?: RatingState()
    }
}
