// Stand-in for OkHttp's internal defaults under an obfuscated name: b is the default timeout in ms.
package vb

object b_2 {
    @JvmStatic
    fun b(): Int = 10_000
}
