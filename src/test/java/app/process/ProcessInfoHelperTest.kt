/*
 * Checks that ProcessInfoHelper lists only the processes with the app's uid and marks as default
 * the one whose name matches applicationInfo.processName. It also checks that the helper finds the
 * current process by its pid, and still returns the current pid when ActivityManager reports no
 * processes at all.
 */
package app.process

import android.app.ActivityManager
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessInfoHelperTest {
    @Test
    fun appProcessesAreListedAndTheCurrentOneFound() {
        val app = RuntimeEnvironment.getApplication()
        val main = app.applicationInfo.processName
        val uid = app.applicationInfo.uid
        fun process(name: String, pid: Int, uid: Int) =
            ActivityManager.RunningAppProcessInfo(name, pid, null).also { it.uid = uid }
        val manager = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Three processes: the main one with the real pid, a ":push" process with the same uid,
        // and "x" with a different uid, which is expected to be filtered out.
        manager.setProcesses(listOf(process(main, Process.myPid(), uid), process("$main:push", 2, uid), process("x", 3, uid + 1)))

        val processes = ProcessInfoHelper.getAppProcesses(app)
        // Order follows the ActivityManager list. Only the entry named exactly like the main
        // process counts as default.
        assertEquals(listOf(main to true, "$main:push" to false), processes.map { it.processName to it.isDefaultProcess })
        assertEquals(main, ProcessInfoHelper.getCurrentProcessInfo(app).processName)

        manager.setProcesses(emptyList())
        // With an empty process list, the current process info still carries Process.myPid().
        assertEquals(Process.myPid(), ProcessInfoHelper.getCurrentProcessInfo(app).pid)
    }
}
