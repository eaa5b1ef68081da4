package app.core2

/**
 * Equality and hash code depend on the key only.
 */
class KeyedValue(@JvmField val key: Any, function: () -> Any?) {

    @JvmField
    val function = function

    /**
     * Instances with equal keys are equal and hash alike, whatever their functions.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other == null || this.javaClass != other.javaClass -> false
        else -> key.equals((other as KeyedValue).key)
    }

    override fun hashCode(): Int = key.hashCode()

}
