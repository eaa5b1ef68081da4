/*
 * Checks that FileLogger appends each line to today's log file, stamped with the time and the
 * level's letter, and reports that file as its current one.
 */
package logging

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileLoggerTest {
    @Test
    fun linesAreAppendedToTodaysFileWithTheirLevel() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val logger = FileLogger(context)
        logger.log(4, "started")
        logger.log(6, "failed")
        logger.log(3, "details").join()

        val file = LogFiles.logFile(context, LogFiles.todayFileName())
        assertEquals(file, logger.currentFile.get())
        val lines = file.readLines()
        // Dropping the 24-character 'dd.MM.yyyy HH:mm:ss:SSS ' stamp leaves the level letter and
        // the message: 4 gives I, 6 gives E, 3 gives V.
        assertEquals(listOf("I: started ", "E: failed ", "V: details "), lines.map { it.substring(24) })
        assertTrue(lines.all { it.matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d:\\d{3} .*")) })
    }
}
