/*
 * Runs the chat screen. onCreate reuses the chat dependency graph kept on Sdk.chatComponent, or
 * builds and stores one, then takes the adapter provider and view-model factory from it.
 * onViewCreated wires the list, input field and toolbar to the view model's live data. onResume
 * and onPause mark the view model active or inactive; onResume starts the socket service and
 * onStop stops it, both gated by the stored widget id and the blacklist and sanction dates.
 * handleContent checks a picked file's size and type before passing it on, and takePhoto and
 * shareLogs make content URIs under one file-provider authority.
 */
package com.fensanix.sdk.ui.chat

import javax.inject.Provider
import adapter.AdapterFactory
import agentitems.PairDependencyFactory
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.SystemCallbacks
import chatlist.ChatAdapter
import chatui.CallbackObserver
import app.chat.ChatFragmentCallback
import chatui.ChatScrollListener
import app.chat.ChatViewModel
import chatui.ChatViewModelProvider
import app.chat.ClickDispatcher
import chatui.FileSizeExceededError
import chatui.InputTextWatcher
import app.chat.MessageSpacingDecoration
import chatui.UnsupportedFileTypeError
import coil.Coil
import coil.request.ImageRequest
import com.fensanix.sdk.R
import com.fensanix.sdk.socket.JivoWebSocketService
import com.google.android.material.color.MaterialColors
import dagger.internal.DoubleCheck
import dagger.internal.SetFactory
import app.container.AppContainer as Sdk
import dates.DateUtils
import delegates.DelegateFactory
import delegates.DependentDelegateFactory
import di.ChatComponentImpl
import di.SdkComponentImpl
import app.di.MainComponent
import event.Event
import event.EventObserver
import files.FileTypes
import files.SelectedFile
import images.ImageDelegateFactory
import items.ItemDependencyFactory
import java.io.File
import java.io.InputStream
import java.util.Collections
import androidx.recyclerview.widget.ItemTouchHelper
import logging.LogFiles
import service.ServiceLauncher
import ui.ChatFragmentModule
import ui.ChatJivoFragmentBinding
import uploads.UploadDependencyFactory
import app.state.ViewModelFactory
import app.ui.viewmodel.ServiceProvider
import app.background.TaggedFunction0

/**
 * The class is open, but every lifecycle hook it overrides is final, so subclasses can add members
 * but cannot change the attach, create, resume, pause, stop or view handling.
 */
open class JivoChatFragment : Fragment() {

    /**
     * Set in handleContent from the current context. Reading it before the first handleContent
     * call throws, because it is lateinit.
     */
    lateinit var contentResolver: ContentResolver
    /**
     * Assigned near the end of onViewCreated. onDestroyView reads it, so that method relies on
     * onViewCreated having run first for the same view.
     */
    lateinit var binding: ChatJivoFragmentBinding
    /**
     * Filled in onCreate from the graph. The provider is wrapped in DoubleCheck, so every get
     * returns the same adapter while the graph lives.
     */
    lateinit var chatAdapterProvider: Provider<*>
    lateinit var chatAdapter: ChatAdapter
    /**
     * Created in onCreate around the graph's chatViewModelProvider, whether the graph is new or
     * reused.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The launchers are registered here, before the fragment reaches the created state, which
     * registerForActivityResult requires.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Three launchers are registered on every attach. Each has its own ChatFragmentCallback
        // bound to this fragment.
        cameraResultCallback = registerForActivityResult(ActivityResultContract(11), ChatFragmentCallback(this, 3))
        galleryResultCallback = registerForActivityResult(ActivityResultContract(3), ChatFragmentCallback(this, 0))
        filePickerCallback = registerForActivityResult(ActivityResultContract(1), ChatFragmentCallback(this, 1))
        // TIRAMISU is API level 33. On older devices this branch is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionCallback = registerForActivityResult(ActivityResultContract(3), SystemCallbacks(7))
        }
    }

    /**
     * takePhoto launches this with the photo URI, so takePhoto must not run before onAttach has
     * assigned it.
     */
    lateinit var cameraResultCallback: ActivityResultLauncher
    var galleryResultCallback: ActivityResultLauncher? = null
    var filePickerCallback: ActivityResultLauncher? = null
    /**
     * These launchers are assigned in onAttach. permissionCallback is created only on API 33 and
     * above and stays null on older versions, so callers must allow for null.
     */
    var permissionCallback: ActivityResultLauncher? = null
    /**
     * Holds the URI from the most recent handleContent call. handleContent opens the stream and
     * reads the MIME type through this field, not through its parameter.
     */
    lateinit var contentUri: Uri

    init {
        // Setting mContentLayoutId in init gives the default onCreateView a layout to inflate:
        // R.layout.fragment_chat.
        mContentLayoutId = R.layout.fragment_chat
    }

    /**
     * Nothing is created until viewModel is first read. After that, the same value is returned for
     * the life of this fragment instance.
     */
    val viewModelLazy = lazy(TaggedFunction0(3, this))

    /**
     * One helper per fragment instance. The same object is attached to each new list and detached
     * again when the view is torn down.
     */
    val itemTouchHelper = ItemTouchHelper(21)

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The chat graph is built once and kept by the SDK until the fragment is stopped or destroyed
        var component = Sdk.chatComponent
        // The graph is built only when none is stored. A fragment created while a graph still
        // exists reuses its providers, and so its cached adapter.
        if (component == null) {
            val module = ChatFragmentModule(this)
            // All repository and transmitter providers used by the delegate factories below come
            // from this one SDK component.
            val sdkComponent = SdkComponentImpl(Sdk.component() as MainComponent).sdkComponentImpl
            component = ChatComponentImpl()
            component.typingDelegateProvider = DelegateFactory(module, 3)
            // The same transmitter provider goes into almost every delegate factory and, again,
            // into the view-model provider.
            val transmitter = sdkComponent.messageTransmitterProvider
            component.clientTextDelegateProvider =
                DependentDelegateFactory(module, ItemDependencyFactory(transmitter, 2), 7)
            component.clientFileDelegateProvider =
                DependentDelegateFactory(module, ItemDependencyFactory(transmitter, 3), 8)
            component.clientImageDelegateProvider =
                DependentDelegateFactory(module, ItemDependencyFactory(transmitter, 1), 4)
            val messageLog = sdkComponent.messageLogProvider
            component.agentTextDelegateProvider =
                DependentDelegateFactory(module, PairDependencyFactory(transmitter, messageLog, 1), 2)
            component.agentFileDelegateProvider =
                DependentDelegateFactory(module, PairDependencyFactory(transmitter, messageLog, 3), 3)
            component.agentImageDelegateProvider = ImageDelegateFactory(
                module,
                ItemDependencyFactory(transmitter, 0),
                sdkComponent.imageLoaderProvider
            )
            component.agentVideoDelegateProvider =
                DependentDelegateFactory(module, PairDependencyFactory(transmitter, messageLog, 2), 1)
            component.agentAudioDelegateProvider =
                DependentDelegateFactory(module, PairDependencyFactory(transmitter, messageLog, 0), 0)
            component.loaderDelegateProvider = DelegateFactory(module, 0)
            component.welcomeDelegateProvider = DelegateFactory(module, 1)
            val sdkContext = sdkComponent.sdkContextProvider
            component.uploadDelegateProvider = DependentDelegateFactory(
                module,
                UploadDependencyFactory(sdkContext, sdkComponent.uploadRepositoryProvider, transmitter, 0),
                5
            )
            component.systemDelegateProvider = DelegateFactory(module, 2)
            component.ratingDelegateProvider = DependentDelegateFactory(
                module,
                PairDependencyFactory(sdkComponent.storageProvider, sdkComponent.ratingRepositoryProvider, 4),
                6
            )
            component.contactFormDelegateProvider = DependentDelegateFactory(
                module,
                ServiceProvider(sdkComponent.storageProvider, sdkComponent.contactFormRepositoryProvider, sdkComponent.agentRepositoryProvider, 0),
                9
            )
            // Unlike the other client delegates, this one takes the transmitter provider directly
            // rather than wrapping it in a dependency factory.
            component.clientDocumentDelegateProvider = DependentDelegateFactory(module, transmitter, 10)
            // The sixteen delegate providers go to AdapterFactory in exactly this order, with an
            // empty collection list. Keep this list in step with the providers assigned above.
            val delegates = ArrayList<Any?>(16)
            // With an empty collection list, the set built below holds only the sixteen single
            // delegate providers.
            val collectionProviders = Collections.EMPTY_LIST
            delegates.add(component.typingDelegateProvider)
            delegates.add(component.clientTextDelegateProvider)
            delegates.add(component.clientFileDelegateProvider)
            delegates.add(component.clientImageDelegateProvider)
            delegates.add(component.agentTextDelegateProvider)
            delegates.add(component.agentFileDelegateProvider)
            delegates.add(component.agentImageDelegateProvider)
            delegates.add(component.agentVideoDelegateProvider)
            delegates.add(component.agentAudioDelegateProvider)
            delegates.add(component.loaderDelegateProvider)
            delegates.add(component.welcomeDelegateProvider)
            delegates.add(component.uploadDelegateProvider)
            delegates.add(component.systemDelegateProvider)
            delegates.add(component.ratingDelegateProvider)
            delegates.add(component.contactFormDelegateProvider)
            delegates.add(component.clientDocumentDelegateProvider)
            // DoubleCheck.provider caches the first adapter it creates. Fragments that share this
            // graph share one adapter until the graph is cleared.
            component.chatAdapterProvider =
                DoubleCheck.provider(AdapterFactory(module, SetFactory(delegates, collectionProviders), 3))
            // The seventeen providers are passed by position, so their order must match what
            // ChatViewModelProvider expects.
            component.chatViewModelProvider = ChatViewModelProvider(
                sdkComponent.messageTransmitterProvider,
                sdkComponent.storageProvider,
                sdkComponent.agentRepositoryProvider,
                sdkComponent.chatStateRepositoryProvider,
                sdkComponent.profileRepositoryProvider,
                sdkComponent.connectionStateRepositoryProvider,
                sdkComponent.sendMessageRepositoryProvider,
                sdkComponent.ratingRepositoryProvider,
                sdkComponent.pendingRepositoryProvider,
                sdkComponent.contactFormRepositoryProvider,
                sdkComponent.paginationRepositoryProvider,
                sdkComponent.sdkContextProvider,
                sdkComponent.messageLogProvider,
                sdkComponent.typingRepositoryProvider,
                sdkComponent.uploadRepositoryProvider,
                sdkComponent.unreadRepositoryProvider,
                sdkComponent.historyRepositoryProvider
            )
            // The graph is stored only after every provider is set, so later fragments never see a
            // partly built graph.
            Sdk.chatComponent = component
        }
        // These two assignments run for both a new and a reused graph, so every fragment instance
        // gets its own factory over the shared providers.
        chatAdapterProvider = component.chatAdapterProvider
        viewModelFactory = ViewModelFactory(component.chatViewModelProvider)
    }

    /**
     * The view model is marked active before any check runs. It stays active even when a gate
     * below turns the service off.
     */
    final override fun onResume() {
        mCalled = true
        viewModel.setActive(true)
        val observer = Sdk.lifecycleObserver
        val storage = observer.storage
        // The gates run in a fixed order and the first match logs and returns. For example, a
        // widget id of only spaces is blank, so the dates are never checked.
        if (storage.widgetId.isBlank()) {
            Sdk.logWarning("WidgetId is empty, service is turned off")
            return
        }
        // The service stays off while blacklistedTill is later than now. Once that time has
        // passed, this check lets the flow through to the next gate.
        if (DateUtils.isAfterNow(storage.blacklistedTill)) {
            Sdk.logDebug("Blacklisted until " + DateUtils.format(storage.blacklistedTill) + ", service is turned off")
            return
        }
        if (DateUtils.isAfterNow(storage.sanctionedTill)) {
            Sdk.logDebug("Sanctioned until " + DateUtils.format(storage.sanctionedTill) + ", service is turned off")
            return
        }
        // The service starts only when it is enabled and not yet started. A second onResume while
        // it runs falls through to the final log line.
        if (storage.isServiceEnabled && !JivoWebSocketService.isStarted) {
            val context = observer.sdkContext.appContext
            val intent = Intent(context, JivoWebSocketService::class.java)
            intent.setAction("com.fensanix.sdk.socket.JivoWebSocketService.ACTION_LOAD_CONFIG")
            // startService can throw IllegalStateException when the app is not allowed to start
            // services from the background. The error is logged, and the flow still logs the
            // config load and returns.
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                Sdk.logError("Can not start acme sdk service from background", e)
            }
            Sdk.logDebug("SDK moved to foreground, load config")
            return
        }
        Sdk.logDebug("SDK moved to foreground, service is turned off")
    }

    /**
     * This undoes the setActive(true) made in onResume. It does not touch the service, which is
     * handled in onStop.
     */
    final override fun onPause() {
        mCalled = true
        viewModel.setActive(false)
    }

    /**
     * Runs the same gates as onResume but never returns early: the service is stopped only when enabled
     * and running, while the state log and the clearing of Sdk.chatComponent always happen, so the
     * next onCreate builds a new chat graph.
     */
    final override fun onStop() {
        mCalled = true
        val observer = Sdk.lifecycleObserver
        val storage = observer.storage
        if (storage.widgetId.isBlank()) {
            Sdk.logWarning("WidgetId is empty, service is turned off")
        } else if (DateUtils.isAfterNow(storage.blacklistedTill)) {
            Sdk.logDebug(
                "Application moved to background. Blacklisted until " +
                    DateUtils.format(storage.blacklistedTill) + ", service is turned off"
            )
        } else if (DateUtils.isAfterNow(storage.sanctionedTill)) {
            Sdk.logDebug(
                "Application moved to background. Sanctioned until " +
                    DateUtils.format(storage.sanctionedTill) + ", service is turned off"
            )
        } else if (storage.isServiceEnabled && JivoWebSocketService.isStarted) {
            ServiceLauncher.stop(observer.sdkContext.appContext)
        }
        Sdk.logDebug("SDK moved to background, is started service - " + JivoWebSocketService.isStarted)
        Sdk.chatComponent = null
    }

    /**
     * Dropping the shared graph here means a later onCreate rebuilds it.
     */
    final override fun onDestroy() {
        mCalled = true
        Sdk.chatComponent = null
    }

    /**
     * attachToRecyclerView received the list in onViewCreated. Passing null detaches it before the view is torn down.
     */
    final override fun onDestroyView() {
        mCalled = true
        this.itemTouchHelper.attachToRecyclerView(null)
        // This removes the ChatScrollListener added in onViewCreated. The safe call skips the
        // clear when the list of scroll listeners is null.
        this.binding.recyclerView.mScrollListeners?.clear()
    }

    /**
     * The adapter is fetched again for each new view. While the graph is kept, DoubleCheck returns
     * the same instance.
     */
    final override fun onViewCreated(view: View) {
        chatAdapter = chatAdapterProvider.get() as ChatAdapter
        val binding = ChatJivoFragmentBinding.bind(view)
        binding.chat = this
        binding.viewModel = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(0, this))
        val list = binding.recyclerView
        // With no item animator, list changes are applied without animation.
        list.setItemAnimator(null)
        list.addItemDecoration(MessageSpacingDecoration())
        list.setHasFixedSize(false)
        requireContext()
        list.setLayoutManager(LinearLayoutManager(1, true))
        list.setAdapter(chatAdapter)
        list.addOnScrollListener(ChatScrollListener(0, this))
        itemTouchHelper.attachToRecyclerView(list)
        binding.inputText.addTextChangedListener(InputTextWatcher(0, this))
        // The field is assigned only after the list and input are set up. The lines below read
        // this.binding.
        this.binding = binding

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        viewModel.uiState.observe(viewLifecycleOwner, CallbackObserver(ChatFragmentCallback(this, 4), 0))
        viewModel.eventChannel.observe(viewLifecycleOwner, EventObserver(ChatFragmentCallback(this, 5)))
        viewModel.state.observe(viewLifecycleOwner, CallbackObserver(ChatFragmentCallback(this, 6), 0))
        viewModel.dialogTrigger.observe(viewLifecycleOwner, CallbackObserver(ChatFragmentCallback(this, 7), 0))
        // The banner shows only when the stored flag equals the string "1". Any other value, null
        // included, hides it.
        this.binding.banner.visibility = if (viewModel.storage.getBannerFlag() == "1") View.VISIBLE else View.GONE
        viewModel.connectionSource.observe(viewLifecycleOwner, CallbackObserver(ChatFragmentCallback(this, 8), 0))
        // Window insets for the container are handled by a SystemCallbacks instance rather than by
        // the fragment itself.
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.container, SystemCallbacks(8))
    }

    /**
     * Every access goes through viewModelLazy, so the view model is taken once per fragment
     * instance from the activity's store, which makes it on the first call.
     */
    val viewModel: ChatViewModel
        get() = viewModelLazy.value as ChatViewModel

    /**
     * The result reaches observers only through the view model: either an error Event on
     * eventChannel or a SelectedFile on connectionSource.
     */
    fun handleContent(uri: Uri) {
        Sdk.logDebug("Call JivoChatFragment.handleContent(uri = $uri)")
        contentUri = uri
        contentResolver = requireContext().contentResolver
        // With a null projection, the query returns all columns, and the display name and size are
        // read by column name.
        val query = contentResolver.query(uri, null, null, null, null)
        var displayName: String = ""
        var size = 0L
        var type = ""
        var stream: InputStream? = null
        // The cursor is closed when use ends, but the input stream opened inside stays open and is
        // carried past this block.
        query?.use {
            val nameIndex = it.getColumnIndex("_display_name")
            val sizeIndex = it.getColumnIndex("_size")
            it.moveToFirst()
            displayName = it.getString(nameIndex)
            size = it.getLong(sizeIndex)
            stream = contentResolver.openInputStream(contentUri)
            type = contentResolver.getType(contentUri) ?: ""
        }

        // If the query returns null, the name and type stay empty and the size stays 0. The size
        // check passes and the type check decides the outcome.
        val uriString = uri.toString()
        val messagesErrorLiveData = viewModel.eventChannel
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file of 10,485,761 bytes raises
        // FileSizeExceededError and its stream is closed here.
        if (size > 10 * 1024 * 1024) {
            messagesErrorLiveData.setValue(Event(FileSizeExceededError))
            stream?.close()
            return
        }
        // A MIME type with no known extension, or an empty type, yields "". For example,
        // "image/jpeg" maps to "jpg", which is then looked up in FileTypes.typeMap.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: ""
        val fileType = FileTypes.typeMap()[extension] ?: "unknown"
        // An extension missing from the type map raises UnsupportedFileTypeError, and the stream
        // is closed before returning.
        if (fileType == "unknown") {
            messagesErrorLiveData.setValue(Event(UnsupportedFileTypeError))
            stream?.close()
            return
        }
        // The open stream is handed to SelectedFile. From here this method no longer closes it.
        val file = SelectedFile(displayName, fileType, extension, type, stream, uriString, size)
        // connectionSource is the same live data observed in onViewCreated, so the selected file
        // returns to this fragment through that observer.
        viewModel.connectionSource.setValue(file)
    }

    /**
     * When the fragment has no context, no file is created and the camera is not launched.
     */
    fun takePhoto() {
        val context = context
        val photoURI = if (context != null) {
            // The same authority string is built in shareLogs. Both must match the content provider that
            // serves these files.
            val authority = context.packageName + ".jivosdk.fileprovider"
            // createTempFile adds random characters between the IMG_ and millisecond prefix and
            // the .jpg suffix, so two calls in the same millisecond still get different files.
            val file = File.createTempFile(
                "IMG_${System.currentTimeMillis()}",
                ".jpg",
                context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            FileProvider.getUriForFile(context, authority, file)
        } else null
        // The camera launcher receives the content URI, not a file path, so the picture is written
        // through the FileProvider.
        if (photoURI != null) cameraResultCallback.launch(photoURI)
    }

    /**
     * Shares today's log file as a single stream through a system chooser, building the same
     * intent that ShareCompat's intent builder would.
     */
    fun shareLogs() {
        val context = requireContext()
        val authority = requireContext().packageName + ".jivosdk.fileprovider"
        val logContext = requireContext()
        val uri = FileProvider.getUriForFile(
            context,
            authority,
            LogFiles.logFile(logContext, LogFiles.todayFileName())
        )
        val shareContext = requireContext()
        val intent = Intent().setAction("android.intent.action.SEND")
        // The calling package is stored under both the androidx and the support-library keys, so
        // receivers that read either key find it.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", shareContext.packageName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", shareContext.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Walk the context wrappers up to the hosting activity, if there is one
        var current: Context? = shareContext
        var activity: Activity?
        while (true) {
            if (current !is ContextWrapper) {
                activity = null
                break
            }
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        // The calling activity's component is added only when a context in the wrapper chain is an
        // Activity.
        if (activity != null) {
            val componentName = activity.componentName
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        // The intent is typed as text/plain no matter what the log file holds.
        intent.setType("text/plain")
        val uris: ArrayList<Uri>?
        if (uri != null) {
            uris = ArrayList()
            uris.add(uri)
        } else {
            uris = null
        }
        if (uris != null && uris.size > 1) {
            intent.setAction("android.intent.action.SEND_MULTIPLE")
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
            ShareCompat.Api16Impl.migrateExtraStreamToClipData(intent, uris)
        } else {
            intent.setAction("android.intent.action.SEND")
            if (uris != null && !uris.isEmpty()) {
                intent.putExtra("android.intent.extra.STREAM", uris[0])
                ShareCompat.Api16Impl.migrateExtraStreamToClipData(intent, uris)
            } else {
                // With no stream, the extra, the clip data and the read-grant flag are all
                // cleared, so a stale URI is not shared.
                intent.removeExtra("android.intent.extra.STREAM")
                intent.clipData = null
                intent.setFlags(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
            }
        }
        // The chooser wraps the intent after the read permission flag is added, so the extras and
        // clip data set above reach whichever target the user picks.
        startActivity(Intent.createChooser(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    companion object {
        @JvmStatic
        fun setIconTint(imageView: AppCompatImageView, iconColor: Int) {
            imageView.setBackgroundResource(R.drawable.bg_chat_icon)
            imageView.setImageTintList(ColorStateList.valueOf(
                MaterialColors.getColor(imageView, R.attr.chatIconTint)
            ))
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            // iconColor is passed as the request data as it stands, and the request targets the
            // same view, so the loaded image replaces the current drawable.
            request.data = iconColor
            request.target(imageView)
            imageLoader.enqueue(request.build())
        }
    }

}
