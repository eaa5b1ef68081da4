package errors

// Stand-in for kotlin-reflect's ErrorUtils.
object ErrorTypes {
    fun create(kind: ErrorKind, vararg arguments: String) = ErrorType(kind, kind.pattern.format(*arguments))

    class ErrorType(val kind: ErrorKind, val debugMessage: String)
}
