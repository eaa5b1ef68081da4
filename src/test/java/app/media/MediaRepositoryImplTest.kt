/*
 * Checks MediaRepositoryImpl against the chat's local HTTP server. Links on the media host are
 * checked with a HEAD request, and the resulting state is published through one LiveData per link.
 * settle idles the main looper until the state leaves Loading.
 */
package app.media

import android.os.Looper
import androidx.lifecycle.LiveData
import app.container.AppContainer
import com.fensanix.sdk.ui.chat.StandInChat
import logging.LogFiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryImplTest {
    private val chat = StandInChat("42")
    private val server = chat.api
    private val repository = AppContainer.mainComponent.mediaProvider.get() as MediaRepositoryImpl
    /**
     * The media host is combined with the local server's port, so requests to it reach that
     * server.
     */
    private val mediaHost = "https://media.fensanix.com:" + server.host.substringAfter(":")

    @After
    fun stop() = chat.stop()

    private fun settle(state: LiveData<MediaState>): MediaState? {
        // Polls every 10 ms for up to 5 seconds while the state is Loading, then returns whatever
        // value it holds.
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (state.value == MediaState.Loading && System.currentTimeMillis() < deadline)
        return state.value
    }

    @Test
    fun aMediaLinkIsAskedForItsHeadersOnceAndOtherLinksSucceedAtOnce() {
        server.files["f1"] = byteArrayOf(1)
        val link = "$mediaHost/files/f1/report%20one.pdf"
        val state = repository.observe(link)
        // The name is URL-decoded from the last path segment, so "report%20one.pdf" becomes
        // "report one.pdf".
        assertEquals(MediaState.Success(MediaItem("report one.pdf", link, false, true)), settle(state))
        // Observing the same link again returns the same LiveData, so only one HEAD request is
        // made.
        assertSame(state, repository.observe(link))
        // The request went over the SDK's HTTP client, whose interceptors log it.
        val log = LogFiles.run { logFile(chat.app, todayFileName()) }
        // The log shows the HEAD request sent to an http URL, even though the link was https.
        assertTrue(chat.until { "HEAD http://media.fensanix.com:${server.host.substringAfter(":")}/files/f1/report%20one.pdf -> 200" in log.readText() })

        // A file the server doesn't have ends in Expired.
        assertEquals(MediaState.Expired, settle(repository.observe("$mediaHost/files/gone/old.pdf")))

        val other = "https://example.org/files/photo.png"
        // A link on any other host succeeds at once, so its value can be read without settling.
        assertEquals(MediaState.Success(MediaItem("photo.png", other)), repository.observe(other).value)
    }
}
