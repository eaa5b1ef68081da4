// Stand-in for Firebase Sessions' app background listener: the change goes to the lifecycle client.
package c6

class o_2 {
    fun a(background: Boolean) {
        a0_2.c?.t(if (background) 2 else 1)
    }
}
