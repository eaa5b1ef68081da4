package errors

// Stand-in for kotlin-reflect's ErrorTypeKind.
enum class ErrorKind(val pattern: String) {
    CANNOT_COMPUTE_ERASED_BOUND("Cannot compute erased upper bound of a type parameter `%s`")
}
