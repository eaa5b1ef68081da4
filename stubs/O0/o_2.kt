// Stand-in for an outside event listener.
package O0

interface o_2 {
    fun a(event: q_2)

    fun e(event: q_2)

    fun f(event: q_2)

    fun b()

    fun d()
}
