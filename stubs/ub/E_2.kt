// Stand-in for OkHttp's RequestBody over bytes.
package ub

class E_2(@JvmField val content: ByteArray) {
    fun a(): Long = content.size.toLong()
}
