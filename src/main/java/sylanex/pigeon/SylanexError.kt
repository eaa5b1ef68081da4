package sylanex.pigeon

// Kind of a failed fetch, as the plugin reports it to Dart.
enum class SylanexError {
    INTERNAL_ERROR,
    EMPTY_RESULT,
    RESPONSE_PARSE_ERROR,
    REQUEST_THROTTLED,
    NETWORK_ERROR
}
