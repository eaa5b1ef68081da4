/*
 * Implements two unrelated callbacks over the same four constructor values, and each callback
 * casts them to the types it needs. As a transport schedule callback it completes a task source.
 * It either fails the task with the reported exception or, after an optional bounded wait for a
 * background job, succeeds it with a work result. As an observable source it decrypts each log
 * file into a temp folder under the export directory and zips that content into one archive. It
 * reports the outcome through the emitter. The two paths share nothing beyond the constructor
 * values.
 */
package log.export

import app.background.DelayedRunnable

import archive.ZipCompressor

import java.util.Objects

import exporthandlers.CompletionAction
import exporthandlers.EmitterForwarder
import exporthandlers.ResultHandler

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

import logfiles.ExportFinishedAction
import logfiles.LogFileWriter

import plogsupport.EncrypterAccess

import com.google.android.datatransport.TransportScheduleCallback

import com.google.android.gms.tasks.TaskCompletionSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import work.WorkResult

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Serves two callbacks with the same four values: [subscribe] treats them as export path,
 * files, plain flag and export file name; [onSchedule] treats them as job, task source,
 * wait flag and result.
 */
class LogExportTask(
    val exportPath: Any,
    val filesToSend: Any,
    val isPlain: Boolean,
    val exportFileName: Any
) : TransportScheduleCallback, ObservableOnSubscribe<Any> {


    override fun onSchedule(e: Exception?) {
        // These casts throw ClassCastException unless the task was built with a runnable, a task
        // completion source and a work result.
        val job = exportPath as Runnable
        val source = filesToSend as TaskCompletionSource
        val result = exportFileName as WorkResult
        // A scheduling error fails the task and skips both the wait and the result.
        if (e != null) {
            source.setException(e)
            return
        }
        if (isPlain) {
            // With a count of one, a single countDown ends the wait early. The await result is
            // ignored, so reaching the two-second deadline still goes on to set the result.
            val latch = CountDownLatch(1)
            Thread(DelayedRunnable(2, job, latch)).start()

            // Wait up to two seconds for the job, keeping the thread's interrupt status
            var interrupted = false
            try {
                var remaining = TimeUnit.SECONDS.toNanos(2L)
                val deadline = System.nanoTime() + remaining
                while (true) {
                    try {
                        latch.await(remaining, TimeUnit.NANOSECONDS)
                        break
                    } catch (ignored: InterruptedException) {
                        interrupted = true
                        // An interrupt restarts the wait with only the time left, e.g. an
                        // interrupt 0.5 s in leaves about 1.5 s. Once the deadline has passed,
                        // remaining is negative, await returns at once and the loop exits.
                        remaining = deadline - System.nanoTime()
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        source.setResult(result)
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Here the same fields are read as export directory, list of log files and archive name.
        val exportDir = exportPath as String
        val files = filesToSend as List<*>
        val outputName = exportFileName as String

        // Decrypted copies go under exportDir/temp, which is created with its parents if missing.
        val tmpDir = "$exportDir${File.separator}temp"
        File(tmpDir).mkdirs()

        for (item in files) {
            val logFile = item as File
            // The !! throws NullPointerException if no encrypter is available, before anything is
            // written for this file.
            val decrypted = EncrypterAccess.encrypter()!!
                .readFileDecrypted(logFile.absolutePath)
            if (isPlain) {
                // Plain mode flattens every file into temp under its own name, so two files with
                // the same name from different folders overwrite each other.
                LogFileWriter.writeToFile(logFile.name, decrypted, tmpDir)
            } else {
                val pathArr: String = logFile.path
                // The last segment of the parent path keeps files apart: /data/logs/12/a.log gives
                // folder 12 and name a.log, written to temp/12/a.log. A path with no slash keeps
                // the whole string, because lastIndexOf returns -1 and adding 1 gives 0.
                val intFolder: String = File(pathArr).parent
                    .substring(File(pathArr).parent.lastIndexOf("/") + 1)
                val absoluteName: String = logFile.path
                    .substring(logFile.path.lastIndexOf("/") + 1)
                val dir = File(tmpDir, intFolder)
                dir.mkdirs()
                LogFileWriter.writeToFile(absoluteName, decrypted, dir.path)
            }
        }

        val dir = File(tmpDir)

        // No separator is inserted, so exportDir must end with one, e.g. /x/exports/ plus
        // logs.zip.
        val fileName = exportDir + outputName
        val file = File(fileName)
        if (!file.exists())
            file.createNewFile()

        if (isPlain) {
            // Plain mode zips the top-level entries of temp. An empty listing completes the
            // emitter at once without zipping, and a null listing skips the block.
            val listFile = dir.listFiles()
            listFile?.toList()?.let { listPlainLogs ->
                if (listPlainLogs.isNotEmpty()) {
                    val zipped = ZipCompressor.zip(fileName, listPlainLogs)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler = Schedulers.computation()
                    Objects.requireNonNull(unit, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    // The zip must produce its item within 5000 ms, or timeout signals an error.
                    // That error goes to EmitterForwarder like any zip failure, while completion
                    // runs ExportFinishedAction with the emitter, archive name and temp path.
                    val timed = zipped.timeout(5000L, unit, scheduler)
                    timed.subscribe(
                        ResultHandler.shared,
                        EmitterForwarder(emitter, 2),
                        ExportFinishedAction(emitter, outputName, tmpDir, 0)
                    )
                } else emitter.onComplete()
            }
            // This return keeps plain mode out of the folder-wide zip below.
            return
        }
        // Non-plain mode hands the whole temp folder path and the output path to zipAll, with no
        // timeout.
        val zipped = ZipCompressor.zipAll(tmpDir, fileName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        zipped.subscribe(
            ResultHandler(0, 3),
            EmitterForwarder(emitter, 1),
            CompletionAction(emitter, fileName, 1)
        )
    }
}
