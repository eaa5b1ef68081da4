package result

/**
 * The successful result of a plugin call answered later.
 */
class ResultWrapper(val value: Any?)
