/*
 * LiveDataMap keeps one LiveData per key. getOrCreate returns the existing one and ignores a new
 * initial value, put changes its value, and clear sets values to null and drops the entries, so
 * the next getOrCreate makes a new LiveData.
 */
package app.livedata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataMapTest {
    @Test
    fun keepsOneLiveDataPerKeyUntilCleared() {
        val map = LiveDataMap<String, Int>()
        val first = map.getOrCreate("a", 1)
        assertSame(first, map.getOrCreate("a", 2))
        assertEquals(1, first.value)
        map.put("a", 3)
        assertEquals(3, first.value)
        map.clear()
        assertNull(first.value)
        assertNotSame(first, map.getOrCreate("a"))
    }
}
