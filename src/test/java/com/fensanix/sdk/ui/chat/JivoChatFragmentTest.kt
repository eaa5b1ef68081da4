package com.fensanix.sdk.ui.chat

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import app.container.AppContainer
import app.state2.drain
import app.upload.UploadFilesRepository
import app.upload.UploadFilesState
import com.fensanix.sdk.R
import com.fensanix.sdk.socket.JivoWebSocketService
import di.SdkComponentImpl
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JivoChatFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the controller unstarted, so AppContainer.init and the banner preference are in
     * place before the activity is created.
     */
    private fun open(widgetId: String = "42", banner: String = ""): ActivityController<JivoChatActivity> {
        AppContainer.init(app, widgetId)
        // commit() writes synchronously, so the flag is stored before setup() builds the screen.
        app.getSharedPreferences("chat_sdk", Context.MODE_PRIVATE).edit().putString("banner", banner).commit()
        return Robolectric.buildActivity(JivoChatActivity::class.java)
    }

    /**
     * single() fails the test unless the activity holds exactly one fragment, and the cast
     * requires that fragment to be a JivoChatFragment.
     */
    private fun ActivityController<JivoChatActivity>.fragment() =
        get().supportFragmentManager.fragments.single() as JivoChatFragment

    @Test
    fun theScreenShowsTheChatWithOneGraphAndBackClosesIt() {
        // With the flag set to "1" the banner is expected to be visible.
        val controller = open(banner = "1").setup()
        val component = AppContainer.chatComponent
        assertNotNull(component)
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.banner)!!.visibility)
        assertNotNull(activity.findViewById(R.id.recycler_view))
        activity.findViewById<TextView>(R.id.input_text)!!.text = "Hello"
        // Only editing the input field is enough for typingName to follow it; nothing is sent.
        assertEquals("Hello", controller.fragment().viewModel.typingName.value)
        // The activity's ViewModelStore holds exactly one model, and it is the fragment's.
        assertSame(controller.fragment().viewModel, activity.viewModelStore.values.single())

        // A second screen built while the first is alive must keep the same chatComponent instead
        // of replacing it.
        Robolectric.buildActivity(JivoChatActivity::class.java).setup()
        assertSame(component, AppContainer.chatComponent)

        // The back control is found among the toolbar's children by its chat_back content
        // description, and clicking it must finish the activity.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .single { it.contentDescription == app.getString(R.string.chat_back) }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBannerIsHiddenUnlessItsFlagIsOne() {
        val activity = open(banner = "0").setup().get()
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.banner)!!.visibility)
    }

    @Test
    fun resumeStartsTheServiceOnlyPastItsGatesAndStopDropsTheGraph() {
        // One minute after now; a gate time still in the future keeps the service from starting.
        val ahead = System.currentTimeMillis() + 60_000
        // The gate times are written to the observer's storage after open() has initialised
        // AppContainer but before setup() resumes the screen.
        fun resume(widgetId: String, blacklistedTill: Long, sanctionedTill: Long) = open(widgetId).apply {
            AppContainer.lifecycleObserver.storage.blacklistedTill = blacklistedTill
            AppContainer.lifecycleObserver.storage.sanctionedTill = sanctionedTill
        }.setup()
        // Each triple closes one gate: a blank widget id, a blacklist lasting a minute more, or a
        // sanction lasting a minute more; with any one of them, resuming starts no service.
        for ((widgetId, blacklisted, sanctioned) in listOf(Triple(" ", 0L, 0L), Triple("42", ahead, 0L), Triple("42", 0L, ahead))) {
            resume(widgetId, blacklisted, sanctioned)
            // nextStartedService takes the next recorded start from the queue, so null means this
            // resume started nothing.
            assertNull(shadowOf(app).nextStartedService)
        }

        // ahead - 120_000 is one minute in the past, so both gates have expired and resuming
        // starts the service with the load-config action.
        val controller = resume("42", ahead - 120_000, ahead - 120_000)
        assertEquals(
            "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_LOAD_CONFIG",
            shadowOf(app).nextStartedService.action
        )
        // isStarted is set by hand so that stopping the screen sees a running service; it is reset
        // afterwards because it outlives this test.
        JivoWebSocketService.isStarted = true
        controller.pause().stop()
        assertEquals(JivoWebSocketService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(AppContainer.chatComponent)
        JivoWebSocketService.isStarted = false
    }

    @Test
    fun aPickedFileIsCheckedBeforeItIsUploaded() {
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        val fragment = open().setup().fragment()
        AppContainer.lifecycleObserver.storage.saveId("7")
        // The resolver is given four bytes to read for the URI, while the name, size and type
        // reported for it come from PickedFiles through the URI.
        fun pick(name: String, size: Long, type: String): Uri {
            val uri = Uri.parse("content://picked/$name?size=$size&type=$type")
            shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(4)))
            fragment.handleContent(uri)
            return uri
        }

        // 10 × 1024 × 1024 + 1 = 10485761 bytes is refused as too large, while exactly 10485760
        // passes below, so the limit itself is allowed.
        pick("big.jpg", 10L * 1024 * 1024 + 1, "image/jpeg")
        assertEquals(app.getString(R.string.chat_file_too_large), ShadowToast.getTextOfLatestToast())
        pick("run.exe", 10, "application/x-msdownload")
        assertEquals(app.getString(R.string.chat_file_unsupported), ShadowToast.getTextOfLatestToast())

        val uri = pick("photo.jpg", 10L * 1024 * 1024, "image/jpeg")
        // The upload repository is reached through a new SdkComponentImpl over mainComponent, and
        // the lookup that follows expects the picked file to be present once drain() has run.
        val uploads = SdkComponentImpl(AppContainer.mainComponent).uploadRepositoryProvider.get() as UploadFilesRepository
        uploads.drain()
        // Files are keyed by the URI string, so getValue fails the test if this pick was not
        // recorded.
        val file = (uploads.filesFlow.value as UploadFilesState).files.getValue(uri.toString())
        // An image/jpeg file keeps its display name and is recorded with the type "photo".
        assertEquals("photo.jpg" to "photo", file.name to file.type)
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Content provider that reads a picked file's name from the last path segment of the URI, and
     * its size and MIME type from the query parameters size and type.
     */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true

        /**
         * One row is returned, with a display-name column and a size column.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_display_name", "_size")).apply {
                // The !! and toLong() make a query fail when the URI has no numeric size
                // parameter.
                addRow(arrayOf(uri.lastPathSegment, uri.getQueryParameter("size")!!.toLong()))
            }

        /**
         * Returns null when the URI has no type parameter.
         */
        override fun getType(uri: Uri) = uri.getQueryParameter("type")

        /**
         * The tests only read from this provider: insert returns null, and delete and update
         * report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null

        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
