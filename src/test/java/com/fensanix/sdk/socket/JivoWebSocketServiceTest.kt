/*
 * Runs the web socket service inside a StandInChat, whose block sets up its api before the chat
 * starts. One test runs the same flow with file transfer on and then off. It checks the site host,
 * banner flag and licence stored from the widget's config, then whether a picked file reaches the
 * server or is refused. Another checks that after a "Blacklisted" close no service starts on the
 * screen's next resume. The third sends a typing event with a non-numeric agent id and checks that
 * typing state is unchanged while messages still arrive.
 */
package com.fensanix.sdk.socket

import android.net.Uri
import app.container.AppContainer
import app.upload.UploadFilesState
import app.upload.UploadState
import app.upload.UploadViewModel
import com.fensanix.sdk.ui.chat.JivoChatFragmentTest
import com.fensanix.sdk.ui.chat.StandInChat
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import status.BlacklistedStatus
import typing.TypingRepository
import typing.TypingState

@RunWith(RobolectricTestRunner::class)
class JivoWebSocketServiceTest {
    /**
     * A getter, so each use reads the container's storage for the chat then running.
     */
    private val storage get() = AppContainer.lifecycleObserver.storage

    @Test
    fun theWidgetsConfigNamesTheSiteAndBannerAndAPickedFileUploadsOnlyWhereFileTransferIsOn() {
        // Registers a content provider under the "picked" authority, so the picked URIs below can
        // be opened.
        Robolectric.setupContentProvider(JivoChatFragmentTest.PickedFiles::class.java, "picked")
        for (on in listOf(true, false)) {
            val chat = StandInChat("42") {
                api.widgetHosts["42"] = "site7.chat.test"
                api.bannerWidgets += "42"
                if (on) api.enableFileTransfer("site7")
            }
            try {
                val uploads = AppContainer.mainComponent.parserProvider.get() as UploadViewModel
                assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
                // The host comes from widgetHosts, the banner flag "1" from bannerWidgets, and the
                // licence matches whether file transfer is on.
                assertEquals(listOf("site7.chat.test", "1", on), listOf(storage.host(), storage.getBannerFlag(), uploads.licenseState.value))
                val uri = Uri.parse("content://picked/photo.jpg?size=4&type=image/jpeg")
                shadowOf(chat.app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(4)))
                chat.fragment.handleContent(uri)
                // A refusal shows as the file's row ending in the filetransfer_disabled error.
                val refused = { (uploads.filesFlow.value as UploadFilesState).files[uri.toString()]?.uploadState == UploadState.Error("filetransfer_disabled") }
                // With transfer on the server holds exactly one file; with it off the row is
                // refused instead.
                assertTrue(chat.until { if (on) chat.api.files.size == 1 else refused() })
                assertEquals(on, uploads.licenseState.value)
            } finally {
                chat.stop()
            }
        }
    }

    @Test
    fun afterABlacklistedCloseTheScreensNextResumeStartsNoService() {
        val chat = StandInChat("42")
        assertTrue(chat.connected)
        chat.node.connections.single().close(1000, "Blacklisted")
        assertTrue(chat.until { chat.service!!.get().closeStatus == BlacklistedStatus.BLACKLISTED })
        chat.stop()
        // The screen goes through pause, stop, start and resume after the chat stops; no service
        // start may be queued by that.
        chat.screen.pause().stop().start().resume()
        assertNull(shadowOf(chat.app).nextStartedService)
    }

    @Test
    fun aTypingEventWhoseAgentIdIsNoNumberChangesNothingAndTheChatGoesOn() {
        val chat = StandInChat("42")
        try {
            assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
            // The agent id "abc" is not a number, so the event must change nothing.
            chat.node.agentSends(storage.loadId(), "abc", "atom/user.typing", "Hel")
            chat.node.agentSays(storage.loadId(), "7", "Hi")
            // The next message still arrives, showing the chat carries on.
            assertTrue(chat.until { chat.fragment.chatAdapter.getItemCount() == 2 }) // the message and the contact form
            assertEquals(TypingState(), (AppContainer.mainComponent.notifyProvider.get() as TypingRepository).observeTypings().value)
        } finally {
            chat.stop()
        }
    }
}
