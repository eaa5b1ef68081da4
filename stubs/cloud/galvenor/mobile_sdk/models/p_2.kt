package cloud.galvenor.mobile_sdk.models

// Stand-in for the SDK's obfuscated visit data.
class p_2(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Int
)
