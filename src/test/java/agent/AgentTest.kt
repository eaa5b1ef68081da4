/*
 * Unit tests of Agent and AgentStatus: status text parses to Online, Offline or a TextStatus
 * holding the text, and isIdNegative holds only for an id reading as a negative number.
 */
package agent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AgentTest {
    @Test
    fun statusIsParsedFromItsText() {
        assertEquals(AgentStatus.Online, AgentStatus.of("online"))
        assertEquals(AgentStatus.Offline, AgentStatus.of("offline"))
        assertEquals(AgentStatus.TextStatus("away"), AgentStatus.of("away"))
    }

    @Test
    fun negativeIdsAreRecognised() {
        assertTrue(Agent("-5").isIdNegative())
        assertFalse(Agent("5").isIdNegative())
        // A non-numeric id is expected to give false rather than throw.
        assertFalse(Agent("abc").isIdNegative())
    }
}
