// Stand-in for an outside result callback.
package e

interface a_2 {
    fun a(result: Any?)
}
