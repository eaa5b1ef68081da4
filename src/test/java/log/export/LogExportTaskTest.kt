/*
 * Exercises the log writer and the exporter against a temporary folder. LogWriteTask writes lines
 * into the single file under logs and echoes them under the PLogImpl tag. PendingTask and
 * MultiTask add lines made of a class, a method, a message and any exception. LogExportTask zips
 * the files it is given into logs.zip. Writes and exports finish asynchronously, so waitFor idles
 * the main looper until a result appears. The single test must keep its order because later steps
 * read the file earlier ones wrote.
 */
package log.export

import android.os.Looper
import app.tasks.LogWriteTask
import app.tasks.MultiTask
import app.tasks.PendingTask
import com.blackbox.plog.pLogs.formatter.FormatType
import com.blackbox.plog.pLogs.impl.AutoExportHelper
import com.blackbox.plog.pLogs.impl.PLogImpl
import com.blackbox.plog.pLogs.models.AutoExportConfig
import com.blackbox.plog.pLogs.models.LogLevel
import com.blackbox.plog.pLogs.models.LogsConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.TestObserver
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import logformat.FormatTypeSwitchMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import support.TaskAdapter

@RunWith(RobolectricTestRunner::class)
class LogExportTaskTest {
    /**
     * Each test instance gets a new temporary folder, so no file from another run is picked up.
     */
    private val dir = Files.createTempDirectory("plog").toFile()
    private val logs = File(dir, "logs")

    /**
     * Tries up to 500 times, 10 ms apart (about 5 s), returning the first non-null value and
     * throwing AssertionError on timeout.
     */
    private fun <T : Any> waitFor(done: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun export(files: List<File>, plain: Boolean): TestObserver<Any> {
        // The export path is passed with a trailing slash.
        val observer = Observable.create(LogExportTask(dir.path + "/", files, plain, "logs.zip")).test()
        // await returns false until the observer has terminated, and takeIf turns that into null,
        // so waitFor keeps looping.
        waitFor { observer.takeIf { it.await(10, TimeUnit.MILLISECONDS) } }
        return observer.assertNoErrors().assertComplete()
    }

    /**
     * Maps each zip entry's name to its whole text.
     */
    private fun zipped() = ZipFile(File(dir, "logs.zip")).use { zip -> zip.entries().toList().associate { it.name to zip.getInputStream(it).reader().readText() } }

    @Test
    fun linesAreWrittenLoggedWhenDebuggableAndExportedAsAZip() {
        PLogImpl.config = LogsConfig(logs, true, AutoExportConfig(true))
        LogWriteTask().apply { message = "Chat opened"; level = LogLevel.INFO }.execute()
        LogWriteTask().apply { message = "Socket lost"; level = LogLevel.ERROR }.execute()
        // Waits until both lines have been echoed under the tag.
        waitFor { ShadowLog.getLogsForTag(PLogImpl.TAG).takeIf { it.size == 2 } }
        // Only the ERROR line is recorded by AutoExportHelper.
        assertEquals(listOf("Socket lost"), AutoExportHelper.exported)
        PendingTask("Chat", "send", "failed", LogLevel.WARNING, IOException("down"), 0).run()
        PendingTask("Chat", "read", "failed", LogLevel.ERROR, IOException("gone"), 1).run()
        MultiTask("Chat", "close", "done", 0).run()
        // single() requires that every write went into one file.
        val file = logs.listFiles()!!.single()
        val text = file.readText()
        // The first two lines are compared as a set because the two writes may land in either
        // order.
        assertEquals(setOf("INFO Chat opened", "ERROR Socket lost"), text.lines().take(2).toSet())
        // The trailing empty string is there because the file ends with a newline.
        assertEquals(listOf("WARNING Chat.send: failed java.io.IOException: down", "ERROR Chat.read: failed java.io.IOException: gone",
            "INFO Chat.close: done", ""), text.lines().drop(2))

        // With plain set to true, the entry is named after the file alone, the emitted value is
        // the bare zip name, and no temp folder is left behind.
        export(listOf(file), true).assertValue("logs.zip")
        assertEquals(mapOf(file.name to text), zipped())
        assertFalse(File(dir, "temp").exists())
        // An empty file list completes without emitting a value.
        export(emptyList(), true).assertNoValues()
        // With plain set to false, the full zip path is emitted and the entry sits under
        // temp/logs.
        export(listOf(file), false).assertValue(dir.path + "/logs.zip")
        assertEquals(mapOf("temp/logs/${file.name}" to text), zipped())

        // The FormatType ordinals map to 1, 2, 3 and 4 in order.
        assertEquals(listOf(1, 2, 3, 4), FormatType.values().map { FormatTypeSwitchMap.FORMAT_TYPE_MAPPING[it.ordinal] })
        // A TaskAdapter built with 0 and a zip path that does not exist emits false.
        Observable.create(TaskAdapter(0, File(dir, "missing.zip").path, listOf(file))).test().assertValue(false)
        // The folder's zip is whole when it is reported done.
        val all = File(dir, "all.zip").path
        // The zip is opened in the map, as soon as its path is emitted, and must then hold one
        // entry, because logs holds one file.
        Observable.create(TaskAdapter(6, all, logs)).map { ZipFile(all).use { it.size() } }.test().assertValue(1)

        // Without a loaded config a line is not echoed, and its task ends without a crash.
        PLogImpl.config = null
        // get() waits for the write task to end.
        LogWriteTask().apply { message = "No config"; level = LogLevel.ERROR }.execute().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The echo count stays at 2, so the line written without a config was not echoed.
        assertEquals(2, ShadowLog.getLogsForTag(PLogImpl.TAG).size)
    }
}
