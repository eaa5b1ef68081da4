package support

import java.util.Optional

// Stand-in for an outside value wrapper.
object Wrapping {
    fun wrap(value: Any?): Optional<Any> = Optional.ofNullable(value)
}
