// Stand-in for Play services' listener of a task: its delegate is told when the task completes.
package app.tasks

class TaskCallback(@JvmField val delegate: Delegate) {
    fun interface Delegate {
        fun onTaskComplete()
    }
}
