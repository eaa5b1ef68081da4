// Stand-in for the SDK's obfuscated constant function: it gives its value.
package cloud.galvenor.mobile_sdk.utils

class b_2(private val arity: Int, private val value: Any?) : () -> Any? {
    override fun invoke() = value
}
