// Stand-in for a direct executor: a task runs on the caller's thread.
package app.runner

import java.util.concurrent.Executor

class TaskRunner private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        @JvmField val INSTANCE = TaskRunner()
    }
}
