/*
 * A single Runnable type whose integer tag picks one of several deferred actions. The actions add
 * a provider to a lazy set, deliver an event to a handler, run a task under a thread factory's
 * priority and policy, or complete a pending task from a callable. Others update a connection
 * status, store a sanitized user id in crash metadata and schedule a disk write, or append an item
 * to a list and post it. The rest start invite, push subscribe or push unsubscribe requests.
 * Target and argument are untyped and cast inside each branch, so a pair that does not fit the tag
 * throws ClassCastException when run() executes.
 */
package app.task

import android.os.Process
import android.os.StrictMode
import app.api.ApiCall
import com.google.firebase.crashlytics.internal.metadata.MetadataTask
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import app.core.ConnectionManager
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import app.executor.PendingTask
import com.google.firebase.concurrent.CustomThreadFactory
import app.holder.TaskHolder
import app.items.ListItem
import app.list.ListUpdater
import app.mapper.ResponseMapper
import com.google.firebase.components.LazySet
import com.google.firebase.inject.Provider
import app.push.Inviter
import app.push.InviterCallback
import app.push.PushCall
import app.push.Subscriber
import app.push.SubscriberCallback
import app.push.Unsubscriber
import app.push.UnsubscriberCallback
import app.resource.RequestFactory
import app.container.AppContainer
import app.session.SessionController
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.fensanix.sdk.model.pojo.push.Device
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

// The tag selects which action runs on the given target and argument.
class DispatchRunnable(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                val lazySet = target as LazySet
                val provider = argument as Provider
                // Locking on the lazy set keeps the null check and the add together, so a
                // provider is never queued after the actual set appears.
                synchronized(lazySet) {
                    val values = lazySet.actualSet
                    // With no actual set yet, the provider is stored unresolved; otherwise it is
                    // resolved right away with get().
                    if (values == null) {
                        lazySet.providers.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            1 -> {
                // The handler is taken from the entry's key, and the entry's value is not used.
                val entry = target as Map.Entry<*, *>
                val event = argument as Event
                (entry.key as EventHandler).handle(event)
            }
            2 -> {
                val threadFactory = target as CustomThreadFactory
                val runnable = argument as Runnable
                // Set the thread's priority.
                Process.setThreadPriority(threadFactory.priority)
                threadFactory.threadPolicy?.also {
                    // Apply the factory's StrictMode policy, if any.
                    StrictMode.setThreadPolicy(it)
                }
                runnable.run()
            }
            3 -> {
                val callable = target as Callable<*>
                // The argument must hold a PendingTask; the callable's result completes it, and
                // any Exception from call() fails it instead of escaping run(), while Errors still
                // propagate.
                val pendingTask = (argument as TaskHolder).task as PendingTask
                try {
                    pendingTask.complete(callable.call())
                } catch (e: Exception) {
                    pendingTask.fail(e)
                }
            }
            4 -> (target as ConnectionManager).setStatus(argument as String, false)
            5 -> {
                val cache = target as CrashlyticsCore
                val value = argument as String
                val metadata = cache.controller.userMetadata
                // The id is sanitized with a 1024 limit before it is compared, so the stored value
                // and the compared value are both in sanitized form.
                val sanitized = KeysMap.sanitizeString(value, 1024)
                @Suppress("UNCHECKED_CAST")
                val reference = metadata.userId as AtomicMarkableReference<String?>
                synchronized(reference) {
                    val current = reference.reference
                    // Nothing to store when the value is unchanged.
                    if (sanitized == current) {
                        // Returning here ends run(), so an unchanged id also skips the disk write
                        // scheduled below.
                        return
                    }
                    // The new value is set with its mark true, and the write task is submitted
                    // only after the lock is released.
                    reference.set(sanitized, true)
                }
                (metadata.crashlyticsWorkers as CrashlyticsWorkers).diskWrite.submit(MetadataTask(0, metadata))
            }
            6 -> {
                val updater = target as ListUpdater
                val item = argument as ListItem
                // A fresh copy is built and then assigned, so the list that was previously posted
                // is not mutated; postValue hands the new list to observers on the main thread.
                val list = LinkedList(updater.items)
                list.add(item)
                updater.items = list
                updater.liveData.postValue(list)
            }
            7 -> {
                val inviter = target as Inviter
                val value = argument as String
                // The started request is passed to SessionController.subscribe along with a second
                // InviterCallback on the same inviter, and the two callbacks differ only by their
                // numeric argument.
                SessionController.subscribe(
                    RequestFactory.RequestBuilder(inviter.executors)
                        .call(ApiCall(value, inviter, 4))
                        .onResult(InviterCallback(inviter, 3))
                        .build()
                        .start(),
                    InviterCallback(inviter, 0)
                )
            }
            8 -> {
                val subscriber = target as Subscriber
                val device = argument as Device
                val clientId = subscriber.clientId
                val siteId = subscriber.siteId
                // The site id is converted before logging, so the log line shows the same value
                // that is sent in the request.
                val parsedSiteId = siteId.toLong()
                val widgetId = subscriber.storage.loadWidgetId()
                AppContainer.log(
                    "Create request to subscribe to push notifications, parameters: clientId = " + clientId +
                        ", siteId = " + parsedSiteId + ", widgetId = " + widgetId + ", device = " + device.summary()
                )
                SessionController.subscribe(
                    RequestFactory.RequestBuilder(subscriber.executors)
                        .call(PushCall(subscriber, clientId, parsedSiteId, widgetId, device, 0))
                        .onResult(ResponseMapper(28))
                        .build()
                        .start(),
                    SubscriberCallback(subscriber, 0)
                )
            }
            else -> {
                // This branch runs for every tag not matched above, not just one specific value.
                val unsubscriber = target as Unsubscriber
                val device = argument as Device
                val clientId = unsubscriber.clientId
                val siteId = unsubscriber.siteId
                val parsedSiteId = siteId.toLong()
                val widgetId = unsubscriber.storage.loadWidgetId()
                AppContainer.log(
                    "Create request to unsubscribe to push notifications, parameters: clientId = " + clientId +
                        ", siteId = " + parsedSiteId + ", widgetId = " + widgetId + ", device = " + device.summary()
                )
                SessionController.subscribe(
                    RequestFactory.RequestBuilder(unsubscriber.executors)
                        .call(PushCall(unsubscriber, clientId, parsedSiteId, widgetId, device, 1))
                        .onResult(ResponseMapper(29))
                        .build()
                        .start(),
                    UnsubscriberCallback(unsubscriber, 0)
                )
            }
        }
    }
}
