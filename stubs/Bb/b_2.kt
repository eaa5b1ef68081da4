// Stand-in for OkHttp's HTTP/2 ErrorCode.
package Bb

enum class b_2 {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    FLOW_CONTROL_ERROR,
    REFUSED_STREAM,
    CANCEL
}
