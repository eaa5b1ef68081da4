// Stand-in for the measurement library's consent codes: '+' granted, '-' denied, '0' by policy.
package app.measurement

object ConsentCodec {
    @JvmStatic
    fun fromCode(code: Char) = when (code) {
        '+' -> ConsentState.GRANTED
        '-' -> ConsentState.DENIED
        '0' -> ConsentState.POLICY
        else -> ConsentState.UNINITIALIZED
    }
}
