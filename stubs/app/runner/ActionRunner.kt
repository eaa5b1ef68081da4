// Stand-in for androidx.transition's end action, run when the transition's animator ends.
package app.runner

fun interface ActionRunner {
    fun execute()
}
