/*
 * Runs UploadFilesRepository against a local ChatApiServer, with ProfileStorage pointed at it
 * through shared preferences. Each test uploads the same 20,000-byte stream under one URI. It then
 * polls with until and reads that file's UploadState through fileState, which drains the
 * repository first. The tests cover a successful upload with its URL and stored bytes, a
 * file-transfer refusal that marks the row and turns the licence off, and a stopped server whose
 * error leaves the licence on.
 */
package app.upload

import android.os.Looper
import app.scheduling.ExecutorHolder
import app.state2.drain
import app.storage.ProfileStorage
import chatapi.ChatApiServer
import media.StreamArgs
import network.MediaApi
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.context.SdkContext

@RunWith(RobolectricTestRunner::class)
class UploadFilesRepositoryTest {
    private val server = ChatApiServer()
    private val context = RuntimeEnvironment.getApplication()
    private val storage = ProfileStorage(context).apply {
        // The settings the chat's configuration gives: API host (this machine) and chat host.
        context.getSharedPreferences("chat_sdk", 0).edit()
            .putString("api_host", server.host).putString("host", "site1.chat.test").commit()
        saveId("42")
    }
    private val repository = UploadFilesRepository(SdkContext(context), ExecutorHolder(), MediaApi(storage, "http"), storage)
    /**
     * Bytes count up and wrap, so any reordering or loss shows in the array comparison.
     */
    private val bytes = ByteArray(20_000) { it.toByte() }
    private val uri = "content://files/1"

    @After
    fun stop() = server.stop()

    private fun upload(onUrl: (String) -> Unit) =
        repository.upload(StreamArgs("a b.txt", "document", 20_000, uri, "text/plain", bytes.inputStream()), onUrl)

    /**
     * Draining first lets queued updates reach filesFlow; files are keyed by the URI string, and a
     * missing row reads as null.
     */
    private fun fileState(): UploadState? {
        repository.drain()
        return (repository.filesFlow.value as UploadFilesState).files[uri]?.uploadState
    }

    /**
     * Up to 500 rounds of about 10 ms each, roughly 5 s: every round idles the main looper so
     * posted callbacks such as onUrl run, then checks the condition.
     */
    private fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun aFileIsUploadedWithProgressThenRemoved() {
        // The server accepts files only for the site whose transfer is enabled; the other tests
        // leave it off.
        server.enableFileTransfer("site1")
        var fileUrl: String? = null
        upload { fileUrl = it }
        until { fileUrl != null }
        // A finished upload still reads Uploading with all 20,000 bytes; the row goes only with
        // removeFile.
        assertEquals(UploadState.Uploading(20_000), fileState())
        // The space in "a b.txt" appears as "+" in the URL.
        assertTrue(fileUrl!!.endsWith("/a+b.txt"))
        assertArrayEquals(bytes, server.files.values.single())
        repository.removeFile(uri)
        assertEquals(null, fileState())
    }

    @Test
    fun fileTransferDisabledMarksTheFileAndTurnsTheLicenceOff() {
        repository.setLicensed(true)
        // With transfer never enabled here, the upload is refused, so onUrl must not run.
        upload { fail() }
        until { fileState() is UploadState.Error }
        assertEquals(UploadState.Error("filetransfer_disabled"), fileState())
        assertEquals(false, repository.licenseState.value)
        // A second upload keeps the first file's row and its error.
        repository.upload(StreamArgs("c.txt", "document", 1, "content://files/2", "text/plain", byteArrayOf(1).inputStream())) { fail() }
        // fileState still reads the first URI, whose error row survives the second upload.
        assertEquals(UploadState.Error("filetransfer_disabled"), fileState())
        repository.clear()
        assertEquals(null, fileState())
    }

    @Test
    fun otherErrorsKeepTheLicence() {
        repository.setLicensed(true)
        // With the server down the upload fails with an error other than the refusal.
        server.stop()
        upload { fail() }
        until { fileState() is UploadState.Error }
        assertEquals(true, repository.licenseState.value)
    }
}
