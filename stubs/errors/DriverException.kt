package errors

// Stand-in for androidx.sqlite's SQLiteException with its result code.
class DriverException(message: String, val code: Int) : RuntimeException(message)
