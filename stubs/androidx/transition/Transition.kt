// Stand-in for androidx.transition's Transition: end runs when the transition's animator ends.
package androidx.transition

fun interface Transition {
    fun end()
}
