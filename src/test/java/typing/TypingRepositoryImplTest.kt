/*
 * Tests that TypingRepositoryImpl shows one insight per agent, replaces it on a new insight, drops
 * an agent five seconds after its last insight, and removes agents on removeAgent and clear.
 */
package typing

import android.os.Looper
import app.scheduling.ExecutorHolder
import app.state2.drain
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TypingRepositoryImplTest {
    private val repository = TypingRepositoryImpl(ExecutorHolder())

    private fun shown(): Set<Pair<Long, String>> {
        repository.drain()
        // observeTypings().value holds a TypingState; the set ignores agent order.
        return (repository.observeTypings().value as TypingState).agents.map { it.agentId to it.insight }.toSet()
    }

    /** The expiry compares wall-clock ages, so real time passes along with the looper's. */
    private fun pass(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    @Test
    fun anAgentIsShownAndReplacedAndExpiresFiveSecondsAfterItsLastInsight() {
        repository.addInsight(1, "Hel")
        assertEquals(setOf(1L to "Hel"), shown())
        pass(1000)
        repository.addInsight(1, "Hello")
        assertEquals(setOf(1L to "Hello"), shown())
        // Now 4000 ms after "Hello" and 5000 ms after "Hel", the agent is still shown, so expiry
        // counts from the last insight.
        pass(4000)
        assertEquals(setOf(1L to "Hello"), shown())
        // Now 5000 ms after "Hello", the agent is gone.
        pass(1000)
        assertEquals(emptySet<Pair<Long, String>>(), shown())
    }

    @Test
    fun removedAndClearedAgentsStayAway() {
        repository.addInsight(1, "a")
        repository.addInsight(2, "b")
        repository.removeAgent(1)
        assertEquals(setOf(2L to "b"), shown())
        repository.clear()
        assertEquals(emptySet<Pair<Long, String>>(), shown())
        // Agents added after clear are shown again.
        repository.addInsight(3, "c")
        assertEquals(setOf(3L to "c"), shown())
    }
}
