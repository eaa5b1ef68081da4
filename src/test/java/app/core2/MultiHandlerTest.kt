/*
 * Drives MultiHandler, whose constructor arguments (usually a leading integer plus an object) pick
 * which of several unrelated behaviours an instance has. The first test works through the chat
 * screen's attach popup: a camera capture with permission granted, a permission request after
 * denial, the rationale dialog, the file picker and sharing the day's log. Along the way it reads
 * the upload repository from the dependency graph. The second test builds MultiHandler in each of
 * its other roles and checks one observable effect per role: message flags, a delegate store, a
 * cache wrapper, token cleanup, location unregistering and a loader factory.
 */
package app.core2

import android.Manifest.permission.CAMERA
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.holder.CallbackHolder
import com.google.android.gms.common.api.internal.ListenerHolder
import app.state2.drain
import app.container.AppContainer
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import coil.memory.MemoryCache
import coil.memory.WeakMemoryCache
import androidx.collection.SparseArrayCompat
import com.fensanix.sdk.R
import com.fensanix.sdk.ui.chat.JivoChatActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.location.LocationUpdates
import java.io.InputStream
import loading.StreamLoader
import logging.LogFiles
import messages.LayoutDelegate
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {
    /**
     * Each test reads the Robolectric application; Robolectric resets it between tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theChatMenuTakesAPhotoAsksForTheCameraPicksAFileAndSharesTheLog() {
        // The container is initialised and an id saved before the activity is built, so activity
        // setup runs against that state.
        AppContainer.init(app, "42")
        AppContainer.lifecycleObserver.storage.saveId("7")
        val activity = Robolectric.buildActivity(JivoChatActivity::class.java).setup().get()
        val screen = shadowOf(activity)
        // Clicking the attach view opens a popup; the helper calls that popup's click listener
        // directly with the item found by id and returns the listener's result, which is true when
        // the item was handled.
        fun select(id: Int): Boolean {
            activity.findViewById<android.view.View>(R.id.attach)!!.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            return shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        }

        // With CAMERA granted, choosing the camera item starts an image-capture activity for
        // result instead of asking for permission.
        shadowOf(app).grantPermissions(CAMERA)
        assertTrue(select(R.id.attach_camera))
        val capture = screen.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The output Uri is a file path; 8 bytes are written there so a non-empty photo exists
        // before the result comes back.
        val photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        java.io.File(photo.path!!).writeBytes(ByteArray(8))
        // The result carries no data intent, so the photo can only come from the Uri the activity
        // put in EXTRA_OUTPUT.
        screen.receiveResult(capture, android.app.Activity.RESULT_OK, null)
        val uploads = di.SdkComponentImpl(AppContainer.mainComponent).uploadRepositoryProvider.get() as app.upload.UploadFilesRepository
        // drain runs the repository's queued work, so filesFlow holds the new upload before it is
        // read.
        uploads.drain()
        // Uploads are keyed by the Uri's string form, and the camera path tags the file as
        // "photo".
        assertEquals("photo", (uploads.filesFlow.value as app.upload.UploadFilesState).files.getValue(photo.toString()).type)

        // After denial, choosing the camera item asks for CAMERA alone rather than starting a
        // capture.
        shadowOf(app).denyPermissions(CAMERA)
        select(R.id.attach_camera)
        val asked = screen.lastRequestedPermission
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())
        // Once a rationale is due, the same item shows a dialog and makes no new request, which
        // assertSame confirms.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        select(R.id.attach_camera)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.chat_camera_permission_title), shadowOf(dialog).title)
        assertSame(asked, screen.lastRequestedPermission)
        // The request is only made after the positive button is clicked and the main looper is
        // idled, so a new request object appears.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(asked, screen.lastRequestedPermission)

        select(R.id.attach_file)
        // The file picker asks for any MIME type.
        assertEquals("*/*", screen.nextStartedActivityForResult.intent.type)
        select(R.id.attach_share)
        // Sharing starts a chooser; the send intent sits inside it under EXTRA_INTENT, and its
        // stream Uri ends with today's log file name.
        val share = screen.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val log = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(LogFiles.todayFileName(), log.lastPathSegment)
        // This instance reports attach_file as not handled, even with a null menu argument.
        assertFalse(MultiHandler(2, CallbackHolder(null)).onMenuItemSelected(null, RoboMenuItem(R.id.attach_file)))
    }

    @Test
    fun itsOtherRolesHandleStoreCacheKeepTokensStopLocationUpdatesAndLoad() {
        val e = IllegalStateException()
        // rethrowUnchecked throws the very exception it was given, not a wrapper.
        assertSame(e, assertThrows(IllegalStateException::class.java) { NoLock.single.rethrowUnchecked(e) })
        // KeyedValue equality depends on the key alone: values 1 and 2 under "k" compare equal,
        // while keys "k" and "j" do not.
        assertEquals(KeyedValue("k") { 1 }, KeyedValue("k") { 2 })
        assertNotEquals(KeyedValue("k") { 1 }, KeyedValue("j") { 1 })

        val handler = MultiHandler(9).target as Handler
        // The handler built for kind 9 marks the messages it sends as asynchronous.
        assertTrue(handler.obtainMessage().also { handler.sendMessage(it) }.isAsynchronous)

        val store = MultiHandler(26)
        // The store rejects LayoutDelegate(1, 0, 2) with IllegalArgumentException. It accepts (1,
        // 0, 3), after which its SparseArrayCompat has two entries.
        assertThrows(IllegalArgumentException::class.java) { store.addDelegate(LayoutDelegate(1, 0, 2)) }
        store.addDelegate(LayoutDelegate(1, 0, 3))
        assertEquals(2, (store.target as SparseArrayCompat).size())

        val weak = WeakMemoryCache()
        val key = MemoryCache.Key("k")
        // A 4×4 ARGB_8888 bitmap takes 4 × 4 × 4 = 64 bytes. The wrapper passes the bitmap, the
        // flag true and that size to the weak cache, yet get through a wrapper returns null.
        MultiHandler(weak).set(key, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), true)
        assertNull(MultiHandler(weak).get(key))
        assertEquals(true to 64, weak.entries.getValue(key).let { it.second to it.third })

        val tokens = app.getSharedPreferences("com.google.android.gms.appid", 0)
        tokens.edit().putString("token", "t").commit()
        // The first construction with the application clears the stored token. The second leaves a
        // freshly written token in place.
        MultiHandler(app)
        assertTrue(tokens.all.isEmpty())
        tokens.edit().putString("token", "t").commit()
        MultiHandler(app)
        assertEquals("t", tokens.getString("token", null))

        val removed = ArrayList<Any>()
        val listener = ListenerHolder.ListenerKey(Any(), "LocationCallback")
        val remover = object : GoogleApi() {
            override fun doUnregisterEventListener(listenerKey: ListenerHolder.ListenerKey, methodKey: Int) { removed.addAll(listOf(listenerKey, methodKey)) }
        }
        // The registration is active and wraps the listener key, with the GoogleApi subclass
        // recording what gets unregistered.
        val registration = LocationUpdates.Registration(true, ListenerHolder(listener), remover)
        MultiHandler(0, LocationUpdates(registration)).notifyListener(LocationCallback())
        // notifyListener deactivates the registration and unregisters the listener key along with
        // the number the remover receives.
        assertEquals(listOf(false, listener, 2441), listOf(registration.active) + removed)

        val uriLoader = object : ModelLoader {}
        val registry = MultiModelLoaderFactory(mapOf((Uri::class.java to InputStream::class.java) to uriLoader))
        // build takes the loader registered for Uri to InputStream from the factory and wraps it
        // in a StreamLoader.
        assertSame(uriLoader, (MultiHandler(3, app.resources).build(registry) as StreamLoader).uriLoader)
    }
}
