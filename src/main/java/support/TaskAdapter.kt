/*
 * Bundles many unrelated library callbacks into one class: each instance is built with a fixed
 * kind plus two captured values, target and payload, and the library that receives it calls only
 * the interface method it knows. Methods shared by several callers branch on kind, while handle,
 * apply, onCheckedChanged, onWaitFinished and then ignore it. Every branch casts target, payload
 * and the argument to the types it needs, so a kind paired with the wrong values fails with
 * ClassCastException at call time, not at construction.
 */
package support

import archive.ZipWriter
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import gateway.EventGateway
import inapp.InAppTask
import inapp.InAppWebController
import logging.SdkLogger
import messaging.MessageSender
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.platforminfo.LibraryVersion
import com.google.android.datatransport.Priority
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import results.ResultCallback
import results.TaskResultHandler
import io.reactivex.rxjava3.core.ObservableEmitter
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.gms.tasks.Continuation
import com.google.android.datatransport.runtime.TransportContext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import android.webkit.WebView

import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer

import com.android.volley.Response
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.VersionExtractor
import com.fensanix.sdk.model.pojo.message.ClientMessage

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.HeldBackWork
import io.appmetrica.analytics.impl.HeldBackWorkRunner

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import org.json.JSONObject

// Shared callback adapter: [kind] selects which behaviour an instance performs.
class TaskAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Response.Listener<Any?>, ChipGroup.OnCheckedStateChangeListener,
    ObservableOnSubscribe<Any>, OnCompleteListener<Any?>,
    ComponentFactory, Continuation, ActivationBarrierCallback,
    Deferred.DeferredHandler {

    /**
     * Forwards the provider to both wrapped handlers, target first, so payload's handler runs only
     * if target's returns without throwing.
     */
    override fun handle(provider: Provider) {
        (target as Deferred.DeferredHandler).handle(provider)
        (payload as Deferred.DeferredHandler).handle(provider)
    }

    /**
     * Loads up to loadBatchSize events for the context, fills any shortfall from its other
     * priorities, then attaches each event's stored metadata rows and returns the list.
     */
    override fun apply(input: Any?): Any? {
        val repository = target as SQLiteEventStore
        val query = payload as TransportContext
        val db = input as SQLiteDatabase
        val params = repository.config
        val records = repository.loadEvents(db, query, params.loadBatchSize)

        // The requested priority was loaded above and is skipped here; each other priority fills
        // only the room left, e.g. batch size 200 with 150 loaded asks the next priority for at
        // most 50, and the loop stops once the batch is full.
        for (entry in Priority.values()) {
            if (entry != query.priority) {
                val remaining = params.loadBatchSize - records.size
                if (remaining <= 0) break
                val secondBatch = repository.loadEvents(db, query.withPriority(entry), remaining)
                records.addAll(secondBatch)
            }
        }

        val metadata = HashMap<Long, HashSet<SQLiteEventStore.Metadata>>()
        // Builds a clause such as event_id IN (4,7,9) from the loaded ids, so one query fetches
        // metadata for the whole batch.
        val sb = StringBuilder("event_id").append(" IN (")
        for (j in records.indices) {
            sb.append(records[j].id)
            if (j < records.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')

        val cursor = db.query("event_metadata",
            arrayOf("event_id", "name", "value"), sb.toString(),
            null, null, null, null)
        try {
            while (cursor.moveToNext()) {
                val eventId: Long = cursor.getLong(0)
                // Rows are grouped by event id; the first row seen for an id creates its set.
                val set = metadata.getOrPut(eventId) { HashSet() }
                set.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }

        // Events with metadata are rebuilt with the extra entries and swapped in place through the
        // iterator, keeping their id, transport context and position; events without metadata stay
        // as loaded.
        val iterator = records.listIterator()
        while (iterator.hasNext()) {
            val record = iterator.next()
            val id = record.id
            if (metadata.containsKey(id)) {
                val builder = record.event.toBuilder()
                for (meta in metadata[id]!!) {
                    builder.addMetadata(meta.key, meta.value)
                }

                val payloadEvent = record.transportContext
                val payload = builder.build()
                val eventDataRecord = PersistedEvent(id, payloadEvent, payload)
                iterator.set(eventDataRecord)
            }
        }
        return records
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<*>) {
        val fragment = target as JivoChatFragment
        val responseTexts = payload as List<*>
        // An empty selection sends nothing; otherwise the first checked id is used directly as an
        // index into the response texts, so chip ids must match positions, e.g. id 2 sends the
        // third text.
        if (checkedIds.isNotEmpty()) {
            val selectedIndex = (checkedIds.first() as Number).toInt()
            val text = responseTexts[selectedIndex] as String
            // If the view model's sender is null, the message is built but not sent.
            val message = ClientMessage.createText(text)
            (fragment.viewModel.sender as MessageSender?)?.send(message)
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            6 -> {
                // Writes sourceFile into a new zip at the target path; use closes the stream
                // whether or not writing throws.
                val zipFile = target as String
                val sourceFile = payload as File
                try {
                    ZipOutputStream(
                        BufferedOutputStream(FileOutputStream(zipFile))
                    ).use { zStream ->
                        ZipWriter.writeZipFile(zStream, sourceFile)
                    }
                    // Success is emitted once the zip is closed. Nothing is emitted to a disposed
                    // emitter, on success or failure.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                } catch (e: Exception) {
                    // Any failure, including one while opening the output file, goes to onError.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e)
                        emitter.onComplete()
                    }
                }
            }

            else -> {
                val outputPath = target as String
                val filesToSend = payload as List<File>
                // The output file must already exist and the list must be non-empty; otherwise it
                // logs and emits false without writing.
                if (File(outputPath).exists() && filesToSend.isNotEmpty()) {
                    try {
                        ZipOutputStream(
                            BufferedOutputStream(FileOutputStream(outputPath))
                        ).use { zStream ->
                            filesToSend.forEach { file ->
                                if (file.exists() && !file.name.contains(".zip")) {
                                    // Files that are missing or whose name contains .zip anywhere,
                                    // e.g. logs.zip.old, are left out; each kept entry carries the
                                    // file's modification time and length.
                                    val entry = ZipEntry(file.name).apply {
                                        time = file.lastModified()
                                        if (isDirectory) {
                                            size = file.length()
                                        } else {
                                            size = file.length()
                                        }
                                    }
                                    ZipWriter.writeZipEntry(file, zStream, entry)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (!emitter.isDisposed()) {
                            emitter.onError(e)
                            emitter.onComplete()
                        }
                    }
                    if (emitter.isDisposed()) return
                    emitter.onNext(true)
                    emitter.onComplete()
                } else {
                    Log.e("Compress", "$outputPath File doesn't exist or list of files provided is empty.")
                    if (emitter.isDisposed()) return
                    emitter.onNext(false)
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Kind 19 builds a LibraryVersion from a value read off the Context; any other kind delegates
     * to the wrapped component's own factory.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            // extractor.kind selects the value: 7 gives the target SDK, 8 the minimum SDK, 9 the device
            // form factor, and anything else the installer package. Missing values become an empty
            // string.
            19 -> {
                val libraryName = target as String
                val extractor = payload as VersionExtractor
                val context = container.get(Context::class.java)
                val value = when (extractor.kind) {
                    7 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                    8 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                    9 -> {
                        val sdkVersion = Build.VERSION.SDK_INT
                        val pm = context.packageManager
                        when {
                            // Checks run in order, so a device reporting several features gets the
                            // first match, e.g. television before watch; embedded is checked only
                            // on API 26 (O) and above.
                            pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
                            pm.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
                            pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
                            sdkVersion >= Build.VERSION_CODES.O &&
                                    pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
                            else -> ""
                        }
                    }
                    else -> context.packageManager.getInstallerPackageName(context.packageName)?.let {
                        FirebaseCommonRegistrar.safeValue(it)
                    } ?: ""
                }
                LibraryVersion(libraryName, value)
            }

            else -> {
                val sectionName = target as String
                val component = payload as Component
                try {
                    // endSection in finally runs even when the factory throws, so the section
                    // opened here is closed.
                    Trace.beginSection(sectionName)
                    component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * As a critical section it always returns null; kind 0 deletes events by id and any other kind
     * records dropped-event counts.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = target as Uploader
                val ids = payload as Iterable<*>
                val repository = uploader.eventStore as SQLiteEventStore
                // An empty id collection skips the statement, so no DELETE is compiled for an
                // empty list.
                if (ids.iterator().hasNext()) {
                    repository.getDb().compileStatement("DELETE FROM events WHERE _id in ${SQLiteEventStore.toIdList(ids)}").execute()
                }
            }
            else -> {
                val uploader = target as Uploader
                // Each entry pairs a String key with an Int count, widened to Long and recorded
                // with the same invalid-payload reason.
                for (entry in (payload as HashMap<*, *>).entries) {
                    (uploader.clientHealthMetricsStore as SQLiteEventStore).recordLogEventDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
            }
        }
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // These kinds route the task to handleResult and kinds 10 and 13 to handleCompletion,
            // both with payload as the callback; every other kind treats target as the messaging
            // service and finishes the Intent in payload.
            8, 9, 11, 12, 14, 15, 16, 17 -> {
                TaskResultHandler.handleResult(task, payload as ResultCallback?)
            }

            10, 13 -> {
                TaskResultHandler.handleCompletion(task, payload as ResultCallback?)
            }

            else -> {
                (target as com.google.firebase.messaging.EnhancedIntentService).finishTask(payload as Intent)
            }
        }
    }

    override fun onResponse(response: Any?) {
        when (kind) {
            3 -> {
                val webViewLayer = target as Layer.WebViewLayer
                val inApp = payload as InAppWebController
                // Content loads only if the WebView reference still yields a view; the layer's
                // baseUrl lets relative links in the HTML resolve.
                val inAppContent = response as String
                (InAppWebController.webViewRef.get() as WebView?)?.loadDataWithBaseURL(
                    /* baseUrl = */ webViewLayer.baseUrl,
                    /* data = */ inAppContent,
                    /* mimeType = */ "text/html",
                    /* encoding = */ "UTF-8",
                    /* historyUrl = */ null
                )
                cloud.galvenor.mobile_sdk.utils.Stopwatch.start("CLOSE_INAPP_TIMER")
                // A non-daemon Timer runs InAppTask first after 7000 ms and then every 7000 ms;
                // the timer is kept on the controller as closeTimer.
                Timer(false).also {
                    it.schedule(InAppTask(0, inApp), 7000L, 7000L)
                }.also { inApp.closeTimer = it }
            }

            else -> {
                val logger = target as EventGateway
                val onSuccess = payload as (String) -> Unit
                val message = response as JSONObject
                // Logs success first, then passes the response JSON as a string to the callback
                // captured in payload.
                SdkLogger.debug(logger, "Event from background successful sent")
                onSuccess(message.toString())
            }
        }
    }

    override fun onWaitFinished() {
        // When the wait ends, the held-back work in payload runs through the runner given as
        // target.
        HeldBackWorkRunner.run(target as HeldBackWorkRunner, payload as HeldBackWork)
    }

    override fun then(task: Task<*>): Any? {
        val deduplicator = target as com.google.firebase.messaging.RequestDeduplicator
        val token = payload as String
        // Removal is done while holding the deduplicator's monitor, so it is serialized with other code
        // that locks the same object.
        synchronized(deduplicator) {
            deduplicator.getTokenRequests.remove(token)
        }
        // Returns the incoming task unchanged, so the continuation only adds the cleanup and
        // passes the original result along.
        return task
    }
}
