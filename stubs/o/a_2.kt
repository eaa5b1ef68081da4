// Stand-in for the merged executors: kind 1 runs each task at once on the caller's thread.
package o

import java.util.concurrent.Executor

class a_2(private val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
