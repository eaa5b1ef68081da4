// Stand-in for the remote-config library's fetch errors.
package com.yandex.varioqub.config

enum class FetchError { INTERNAL_ERROR, EMPTY_RESULT, RESPONSE_PARSE_ERROR, REQUEST_THROTTLED, NETWORK_ERROR, IDENTIFIERS_NULL }
