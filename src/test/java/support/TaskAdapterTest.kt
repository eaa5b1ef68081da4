/*
 * Drives TaskAdapter, built from a mode, a target and an argument, in the roles this code gives
 * it: a chip-group listener that sends the checked reply through the chat screen, a transaction
 * body that reads a batch from an SQLiteEventStore, and jobs run on an Uploader that remove events
 * and record dropped ones.
 */
package support

import android.os.Looper
import app.container.AppContainer
import com.fensanix.sdk.ui.chat.JivoChatActivity
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.material.chip.ChipGroup
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.time.Clock

@RunWith(RobolectricTestRunner::class)
class TaskAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aQuickReplySendsTheCheckedChipsTextThroughTheChat() {
        AppContainer.init(context, "42")
        // setup() brings the activity up; its only fragment must be the chat screen, or single()
        // throws.
        val screen = Robolectric.buildActivity(JivoChatActivity::class.java).setup().get().supportFragmentManager.fragments.single() as JivoChatFragment
        val group = ChipGroup(context)
        group.setOnCheckedStateChangeListener(TaskAdapter(0, screen, listOf("Yes", "No")))
        // Checked id 1 selects "No", the reply at index 1.
        group.check(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No", screen.viewModel.state.value!!.pending.message!!.text)
    }

    @Test
    fun aBatchIsFilledFromEachPriorityWithItsMetadataAndDroppedEventsAreRecorded() {
        val store = SQLiteEventStore(context, object : Clock { override fun getTime() = 0L }, EventStoreConfig(600_000, 3))
        val db = store.getDb()
        // Both contexts use backend cct; the third value, 0 or 2, is read back as the priority,
        // with 2 read as HIGHEST.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'cct', 2, NULL)")
        db.execSQL("INSERT INTO events VALUES (1, 1, 'a', 10), (2, 1, 'b', 20), (3, 2, 'c', 30), (4, 2, 'd', 40)")
        // Metadata k=v belongs to event 2 and x=y to event 3.
        db.execSQL("INSERT INTO event_metadata VALUES (1, 2, 'k', 'v'), (2, 3, 'x', 'y')")
        val context = TransportContext.builder().setBackendName("cct").build()
        @Suppress("UNCHECKED_CAST")
        val batch = store.inTransaction(TaskAdapter(0, store, context)) as List<PersistedEvent>
        assertEquals(listOf(
            EventInternal("a", 10), EventInternal("b", 20, mapOf("k" to "v")), EventInternal("c", 30, mapOf("x" to "y"))
        ), batch.map { it.event })
        assertEquals(Priority.HIGHEST, batch[2].transportContext.priority)

        val uploader = Uploader(store, store)
        TaskAdapter(0, uploader, listOf(1L, 3L)).execute()
        TaskAdapter(0, uploader, emptyList<Long>()).execute()
        TaskAdapter(1, uploader, hashMapOf("cct" to 2)).execute()
        // After the three jobs, events 1 and 3 are gone and one dropped-events row holds
        // INVALID_PAYLOD with count 2.
        db.rawQuery("SELECT group_concat(_id) FROM events", null).use { it.moveToFirst(); assertEquals("2,4", it.getString(0)) }
        db.rawQuery("SELECT reason, events_dropped_count FROM log_event_dropped", null).use {
            it.moveToFirst()
            assertEquals(LogEventDropped.Reason.INVALID_PAYLOD.ordinal to 2, it.getInt(0) to it.getInt(1))
        }
    }
}
