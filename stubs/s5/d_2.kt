// Stand-in for Firebase's component factory.
package s5

interface d_2 {
    fun e(container: s_2): Any
}
