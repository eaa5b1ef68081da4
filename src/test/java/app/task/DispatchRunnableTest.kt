/*
 * Runs DispatchRunnable over several receivers and checks each effect. Against a local
 * ChatApiServer it updates push subscriptions, accepts invites and posts list items, judged by the
 * server's state or by ChatSdk log lines. It also adds providers to a LazySet, runs a Runnable
 * under a thread factory's priority, completes tasks from a Callable and stores a user id.
 */
package app.task

import android.os.Looper
import android.os.Process
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import app.executor.PendingTask
import com.google.firebase.components.LazySet
import com.google.firebase.concurrent.CustomThreadFactory
import app.holder.TaskHolder
import app.items.EventItem
import app.list.ListUpdater
import com.google.firebase.inject.Provider
import app.push.Inviter
import app.push.Subscriber
import app.scheduling.ExecutorHolder
import app.storage.ProfileStorage
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import chatapi.ChatApiServer
import com.fensanix.sdk.model.pojo.push.Device
import java.util.concurrent.Callable
import network.MediaApi
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val server = ChatApiServer()
    private val app = RuntimeEnvironment.getApplication()
    private val storage = ProfileStorage(app).apply {
        // Points the API at the local server through the chat_sdk preferences before MediaApi is
        // built; commit writes at once.
        app.getSharedPreferences("chat_sdk", 0).edit().putString("api_host", server.host).commit()
    }
    private val api = MediaApi(storage, "http")

    @After
    fun stop() = server.stop()

    /**
     * Runs the task, then for up to 300 rounds of 10 ms idles the main looper until a new ChatSdk
     * line starting with the given text appears. Counting against the earlier total keeps older
     * matching lines from passing the check.
     */
    private fun runUntilLogged(task: DispatchRunnable, logged: String) {
        fun count() = ShadowLog.getLogsForTag("ChatSdk").count { it.msg.startsWith(logged) }
        val before = count()
        task.run()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (count() > before) return
            Thread.sleep(10)
        }
        throw AssertionError("not logged: $logged")
    }

    @Test
    fun aDeviceIsSubscribedAndUnsubscribedAnInviteAcceptedAndAListItemPosted() {
        val subscriber = Subscriber("c1", "17", storage, ExecutorHolder(), api)
        // The first dispatch is expected to leave the token under 17/c1, the second to remove it,
        // and a third removal to log a failure.
        runUntilLogged(DispatchRunnable(8, subscriber, Device("t1")), "Push subscription of client c1 has been updated")
        assertEquals(mapOf("17/c1" to "t1"), server.pushTokens)
        runUntilLogged(DispatchRunnable(9, subscriber, Device("t1")), "Push subscription of client c1 has been updated")
        assertTrue(server.pushTokens.isEmpty())
        runUntilLogged(DispatchRunnable(9, subscriber, Device("t1")), "Push subscription of client c1 failed")

        val inviter = Inviter(ExecutorHolder(), api)
        runUntilLogged(DispatchRunnable(7, inviter, "inv-1"), "Invitation has been accepted")
        // Accepting the same invite a second time is expected to log that it was not accepted.
        runUntilLogged(DispatchRunnable(7, inviter, "inv-1"), "Invitation has not been accepted")

        val list = ListUpdater()
        DispatchRunnable(6, list, EventItem(1)).run()
        // The list is read after idling the main looper, and the LiveData is expected to hold that
        // same list object.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.items.size)
        assertSame(list.items, list.liveData.value)
    }

    @Test
    fun libraryKindsAddProvidersRunTasksAndStoreTheUserId() {
        val lazySet = LazySet()
        DispatchRunnable(0, lazySet, Provider { "a" }).run()
        // Before actualSet exists, the provider is kept in providers. Afterwards the next
        // provider's value goes straight into the set, so providers stays at one.
        lazySet.actualSet = HashSet()
        DispatchRunnable(0, lazySet, Provider { "b" }).run()
        assertEquals(1 to setOf<Any?>("b"), lazySet.providers.size to lazySet.actualSet)

        var priority = 0
        DispatchRunnable(2, CustomThreadFactory(10, null), Runnable { priority = Process.getThreadPriority(Process.myTid()) }).run()
        assertEquals(10, priority)

        val done = PendingTask()
        // A Callable's value completes its TaskHolder's task, and a thrown exception fails the
        // task instead.
        DispatchRunnable(3, Callable { 5 }, TaskHolder(done)).run()
        val failed = PendingTask()
        DispatchRunnable(3, Callable { throw IllegalStateException() }, TaskHolder(failed)).run()
        assertTrue(done.result == 5 && failed.exception is IllegalStateException)

        val metadata = UserMetadata(CrashlyticsWorkers())
        // The id is written through a disk-write worker. The next line blocks on an empty job
        // there so that the write has run before the check, which expects the spaces trimmed.
        DispatchRunnable(5, CrashlyticsCore(CrashlyticsController(metadata)), "  user-1 ").run()
        (metadata.crashlyticsWorkers as CrashlyticsWorkers).diskWrite.submit(Runnable {}).get()
        assertEquals("user-1", metadata.written)
    }
}
