package app.dispatch

import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lifecycle.EventTimestampComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.EventStore

@RunWith(RobolectricTestRunner::class)
class EventDatabaseTest {
    private fun event(id: String, time: Long?) = Event(id, Event.Type("Op"), time, "{}")

    private fun <T> offMain(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun configurationIsInsertedAndLoadedAndEventsDeletedByTransactionId() {
        EventStore.galvenorDb = GalvenorDatabase_Impl(RuntimeEnvironment.getApplication(), null)
        assertNull(offMain { DispatchingLambda(5, EventStore).invoke() })
        offMain { DispatchingLambda(7, Configuration("endpoint", "http://server")).invoke() }
        offMain { DispatchingLambda(7, Configuration("endpoint2", null)).invoke() }
        assertEquals(Configuration("endpoint2", null), offMain { DispatchingLambda(5, EventStore).invoke() })
        // On the main thread the database refuses, which reads as no configuration.
        assertNull(DispatchingLambda(5, EventStore).invoke())

        offMain { listOf(event("a", 2), event("b", 1)).forEach(EventStore.galvenorDb.y()::insert) }
        offMain { DispatchingLambda(6, event("a", 2)).invoke() }
        DispatchingLambda(6, event("b", 1)).invoke()
        assertEquals(listOf("b"), offMain { EventStore.galvenorDb.y().all().map { it.transactionId } })
    }

    @Test
    fun eventsAreOrderedByEnqueueTimeWithNullsFirst() {
        val events = listOf(event("late", 30), event("none", null), event("early", 10))
        assertEquals(listOf("none", "early", "late"), events.sortedWith(EventTimestampComparator()).map { it.transactionId })
    }
}
