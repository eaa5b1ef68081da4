// Stand-in for an outside value provider.
package C0

interface k_2 {
    fun a(): Any?
}
