/*
 * Checks that ProfilePresenter seeds its state from the stored id and publishes and saves a new id
 * only when it differs from the current one. It also checks that clear() empties both the
 * presenter and the storage. Every change is applied asynchronously, so drain() runs before each
 * assertion.
 */
package app.profile

import app.scheduling.ExecutorHolder
import app.state2.drain
import app.storage.ProfileStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfilePresenterTest {
    @Test
    fun onlyAChangedIdIsStoredAndPublished() {
        val storage = ProfileStorage(RuntimeEnvironment.getApplication())
        // Saved before the presenter is built, so the presenter starts out with id "7".
        storage.saveId("7")
        val presenter = ProfilePresenter(ExecutorHolder(), storage)
        val published = mutableListOf<String>()
        // observeForever delivers the current value at once, which is why "7" appears before any
        // setId call.
        presenter.getStateFlow().observeForever { published += (it as ProfileState).getProfileId() }

        presenter.setId("7")
        presenter.drain()
        // Setting the same id again publishes nothing new.
        assertEquals(listOf("7"), published)

        presenter.setId("42")
        presenter.drain()
        assertEquals(listOf("7", "42"), published)
        assertEquals("42", storage.loadId())
        assertEquals("42", presenter.getId())
        assertTrue(presenter.hasId("42"))
        // hasId compares whole ids, so the prefix "4" of "42" does not match.
        assertFalse(presenter.hasId("4"))

        presenter.clear()
        presenter.drain()
        assertEquals("", presenter.getId())
        // After clear(), the stored id is an empty string, not a missing value.
        assertEquals("", storage.loadId())
    }
}
