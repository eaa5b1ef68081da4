/*
 * Adapts one object to many unrelated callback and factory interfaces, with an integer kind
 * picking the role and a target holding the object that role delegates to. Each constructor fixes
 * both values. Methods that cast target work only on an instance whose constructor stored that
 * type; on any other instance the cast throws. Several roles call back into this same instance:
 * the Glide loader kinds pass this as the asset fetcher source or local URI fetcher factory, and
 * the kind 26 constructor registers a first view delegate through addDelegate. Location, menu,
 * network and task callbacks each unwrap target and forward their arguments to it.
 */
package app.core2

import androidx.core.app.ActivityCompat

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.widget.TextView

import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader

import app.holder.CallbackHolder

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.ListenerHolder

import app.chat.ChatFragmentCallback
import app.chat.DialogAction
import app.compat.AndroidCompat

import io.flutter.plugin.common.MethodChannel

import com.google.android.gms.common.internal.BaseGmsClient

import coil.memory.MemoryCache.Key
import coil.memory.RealMemoryCache
import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache
import coil.request.Parameters

import androidx.collection.SparseArrayCompat

import com.bumptech.glide.load.data.DataFetcher
import com.google.android.aidl.BaseProxy
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationSettingsRequest

import delegate.ViewDelegate

import androidx.appcompat.app.AlertDialog


import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.location.LocationClient
import com.google.android.gms.internal.location.LocationService
import com.google.android.gms.internal.location.LocationUpdates
import com.google.android.gms.internal.location.Parcels
import com.google.android.gms.internal.location.SettingsCallback

import androidx.core.os.HandlerCompat

import http.CallFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.locks.ReentrantLock


import loading.AssetFetcherSource
import loading.StreamLoader

import measurement.ResponseCallback
import measurement.ResponseHandler

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder

import messages.LayoutDelegate

import androidx.core.content.ContextCompat

import app.storage.ProfileStorage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

import text.TextViewHelper

import androidx.appcompat.widget.ActionMenuPresenter
import widget.ChangeListener
import widget.WidgetCallback

/**
 * One class serving many callback roles; [kind] selects the role and [target] holds the object it works on.
 */
open class MultiHandler : Lockable, ModelLoaderFactory, AssetFetcherSource, UriLoader.LocalUriFetcherFactory, com.yandex.metrica.e_2,
        ChangeListener, WidgetCallback, Callback<Any?>, RemoteCall, ListenerHolder.Notifier, StrongMemoryCache, MenuPresenter.Callback,
        MenuBuilder.Callback, OnSuccessListener, OnFailureListener, ResponseCallback {

    /**
     * Role selector; build reads it to choose a loader, and the Int constructor reads it to choose
     * what target holds.
     */
    @JvmField
    val kind: Int
    /**
     * Object the active role delegates to; its runtime type depends on the constructor used, and
     * every cast of it assumes the matching role.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Picks target from kind: 9 gives an asynchronous main-looper Handler, 15 an empty hash set,
     * 26 an empty delegate registry, and any other value a model cache of size 500.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.target = when (kind) {
            9 -> {
                val looper = Looper.getMainLooper()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From P onward the public factory creates the asynchronous Handler directly.
                    HandlerCompat.Api28Impl.createAsync(looper)
                } else {
                    try {
                        // Before P the three-argument constructor is reached by reflection with
                        // async set to true; if it cannot be found, accessed or instantiated, the
                        // code logs a warning and falls back to an ordinary Handler on the same
                        // looper.
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    .newInstance(looper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor is unwrapped: runtime exceptions
                        // and errors are rethrown as they are, and any other cause is wrapped in a
                        // RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) throw cause
                        if (cause is Error) throw cause
                        throw RuntimeException(cause)
                    }
                }
            }
            15 -> hashSetOf<Any>()
            26 -> SparseArrayCompat(0)
            else -> ModelCache(500L)
        }
        // Runs after target is assigned, since addDelegate casts target to the registry.
        if (kind == 26) {
            addDelegate(LayoutDelegate(0, 2131558456, 2))
        }
    }

    constructor(function: (Any?) -> Unit) {
        this.kind = 27
        this.target = function
    }

    constructor(translators: List<*>) {
        this.kind = 5
        this.target = translators
    }

    constructor(lock: ReentrantLock) {
        this.kind = 0
        this.target = lock
    }

    constructor(context: Context) {
        this.kind = 7
        // Mode 0 is private mode, so only this app reads these preferences.
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0)
        // The marker lives in the no-backup directory, which Android excludes from backups, so
        // after a restore the preferences can exist while the marker does not.
        val auxDatabase = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!auxDatabase.exists()) {
            try {
                // A freshly created marker file means the app data was restored from a backup.
                if (auxDatabase.createNewFile()) {
                    // Reading and clearing both hold this instance's monitor.
                    val empty = synchronized(this) {
                        (target as SharedPreferences).all.isEmpty()
                    }
                    // Nonempty preferences with a newly created marker are cleared with a
                    // synchronous commit; empty ones are left alone, so a first install only
                    // creates the marker.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            (target as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Failure to create the marker is only logged at debug level, and the preferences
                // are kept.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(storage: ProfileStorage) {
        this.kind = 10
        this.target = storage
    }

    constructor(weakMemoryCache: WeakMemoryCache) {
        this.kind = 21
        this.target =  weakMemoryCache
    }

    constructor(parameters: Parameters) {
        this.kind = 25
        // Copies the entries into a new mutable map, so later edits to it do not reach the
        // Parameters object.
        this.target = parameters.entries.toMutableMap()
    }

    fun addDelegate(delegate: ViewDelegate) {
        // Works only on the kind 26 instance, whose target is the registry keyed by delegate type.
        val registry = target as SparseArrayCompat
        // Rejects a second delegate for a type that is already registered, throwing
        // IllegalArgumentException, so an earlier delegate is never replaced.
        require(!((registry.get(delegate.type) as ViewDelegate?) != null)) {
            "The delegate has been already added: ${delegate::class.java.simpleName}"
        }
        registry.put(delegate.type, delegate)
    }

    constructor(view: TextView) {
        this.kind = 11
        this.target = TextViewHelper(view)
    }

    /**
     * Kind 0 only: forwards to the wrapped ReentrantLock, so each lock needs a matching unlock
     * from the same thread.
     */
    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun onChanged(t: Int) {
    }

    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        // Closing a submenu first closes its whole root menu, passing false; the presenter's
        // callback is then told about the original menu.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        val presenter = target as ActionMenuPresenter
        val callback = presenter.mCallback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        val presenter = target as ActionMenuPresenter
        // The presenter's own menu is never opened here; any other menu must be a SubMenuBuilder.
        // Without a callback the answer is false.
        if (menu === presenter.mMenu) return false
        (menu as SubMenuBuilder).item
        val callback = presenter.mCallback
        return if (callback != null) callback.onOpenSubMenu(menu) else false
    }

    override fun onMenuModeChange(menu: MenuBuilder?) {
    }

    override fun deliverResponse(method: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (target as ResponseHandler).handleResponse(method, status, error, body, headers)
    }

    /**
     * Stores the bitmap in the weak cache together with the allocation byte count that
     * AndroidCompat reports for it.
     */
    override fun set(key: Key, bitmap: Bitmap, isSampled: Boolean) {
        (target as WeakMemoryCache).set(key, bitmap, isSampled, AndroidCompat.allocationByteCount(bitmap))
    }

    override fun get(key: Key): RealMemoryCache.Value? {
        return null
    }

    /**
     * Returns true for any item id once a chat callback is present, even for an id that no branch
     * handles; it returns false only when the holder has no callback.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        val callback = (target as CallbackHolder).callback as ChatFragmentCallback?
        return when {
            callback != null -> with(callback.fragment) {
                when (item.itemId) {
                    2131361865 -> {
                        // Capture right away, ask for the camera permission, or explain first why it is needed.
                        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
                            takePhoto()
                        } else if (activity.let { host -> host == null || !ActivityCompat.shouldShowRequestPermissionRationale(host, "android.permission.CAMERA") }) {
                            galleryResultCallback?.launch("android.permission.CAMERA")
                        } else {
                            // Builds the rationale dialog by filling the builder's parameters
                            // directly; the positive and negative listeners are DialogAction
                            // instances bound to the fragment with codes 0 and 1.
                            val builder = AlertDialog.Builder(requireContext())
                            val params = builder.P
                            val context = params.mContext
                            params.mTitle = context.getText(2131951617)
                            val positive = DialogAction(this, 0)
                            params.mPositiveButtonText = context.getText(2131951627)
                            params.mPositiveButtonListener = positive
                            val negative = DialogAction(this, 1)
                            params.mNegativeButtonText = context.getText(2131951703)
                            params.mNegativeButtonListener = negative
                            builder.create().show()
                        }
                    }
                    // Opens the file picker with a MIME filter that matches any type.
                    2131361858 -> filePickerCallback?.launch("*/*")
                    2131361866 -> shareLogs()
                }
                true
            }
            else -> false
        }
    }

    override fun accept(one: Any?, two: Any?) {
        // Here one is the connected client, two the task source passed into SettingsCallback, and
        // target the settings request to send.
        val source = two as TaskCompletionSource?
        val client: BaseGmsClient = one as LocationClient
        val request = target as LocationSettingsRequest?
        val service: BaseProxy = client.getService() as LocationService
        val callback = SettingsCallback(0, source)
        // The parcel is written as interface token, request, callback binder, then a null string;
        // binder parcels are read back in write order, so this sequence must stay as it is.
        val parcel = service.obtainAndWriteInterfaceToken()
        Parcels.writeParcelable(parcel, request)
        parcel.writeStrongBinder(callback)
        parcel.writeString(null)
        service.transactAndReadExceptionReturnVoid(parcel, 63)
    }

    /**
     * Used by the UriLoader that build(factories) creates, so each local URI is fetched through
     * the stored ContentResolver.
     */
    override fun build(fetchedUri: Uri?): DataFetcher {
        return com.bumptech.glide.load.data.LocalUriFetcher(target as ContentResolver, fetchedUri, 1)
    }

    override fun notifyListener(locationCallback: Any?) {
        val callback = locationCallback as LocationCallback?
        val registration = (target as LocationUpdates).registration
        // The registration is marked inactive and its listener key is read while holding the
        // registration's monitor; the unregister call happens only after the monitor is released.
        val key = synchronized(registration) {
            registration.active = false
            (registration.listenerHolder as ListenerHolder).listenerKey as ListenerHolder.ListenerKey?
        }
        // With no key the method only deactivates the registration.
        if (key != null) {
            (registration.remover as GoogleApi).doUnregisterEventListener(key, 2441)
        }
    }

    override fun build(factories: MultiModelLoaderFactory) : ModelLoader {
        // Kind 1 serves asset paths through buildFetcher on this object. Kind 3 maps resources
        // onto the Uri-to-InputStream loader that factories supplies. Every other kind yields a
        // UriLoader that gets its fetchers from build(Uri).
        return when (kind) {
            1 -> StreamLoader(0, target as AssetManager, this)
            3 -> StreamLoader(
                target as Resources,
                factories.build(Uri::class.java, InputStream::class.java)
            )
            else -> UriLoader(this)
        }
    }

    /**
     * Called back by the kind 1 StreamLoader to open one asset path from the given manager.
     */
    override fun buildFetcher(assets: AssetManager?, asset: String?): DataFetcher {
        return com.bumptech.glide.load.data.AssetPathFetcher(assets, asset, 1)
    }

    /**
     * Reports a failed task to the Flutter result as an error with a fixed code and message,
     * passing the exception as the details.
     */
    override fun onFailure(exception: Exception?) {
        (target as MethodChannel.Result).error(
            "ERROR_START_SMS_RETRIEVER",
            "Can't start sms retriever",
            exception
        )
    }

    /**
     * Kind 27 only: hands the task result to the function given to the function constructor.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }

    /**
     * Retrofit outcomes settle the stored CallFuture: a failure completes it exceptionally, and a
     * response completes it normally with the whole Response, whatever its HTTP status.
     */
    override fun onFailure(call: Call<Any?>?, error: Throwable?) {
        (target as CallFuture).completeExceptionally(error)
    }

    override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
        (target as CallFuture).complete(response)
    }

    companion object {
        /**
         * Joins two values around a fixed tag; for example a and b give a|T|b|*, and a null
         * argument appears as the text null.
         */
        @JvmStatic
        fun joinTagged(first: String?, second: String?) = "$first|T|$second|*"

        /**
         * True for ASCII digits, hash and asterisk; for example '7' and '#' pass, while 'A' or a
         * space fail.
         */
        @JvmStatic
        fun isDigitOrWildcard(c: Int): Boolean {
            return c in '0'.code..'9'.code || c == '#'.code || c == '*'.code
        }
    }
}
