// Stand-in for the push SDK's core under its obfuscated name: its push services (k).
package s1

object r_2 {
    @JvmStatic val k: List<*>
        get() = sdk.Core.pushServices
}
