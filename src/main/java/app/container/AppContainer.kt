package app.container

import android.content.Context
import android.util.Log
import app.storage.ProfileStorage
import app.di.MainComponent
import app.di2.AppModule
import com.fensanix.sdk.lifecycle.JivoLifecycleObserver
import di.ChatComponentImpl
import logging.FileLogger
import modules.ContextModule
import modules.NetworkModule
import modules.ResourceModule
import sdk.context.SdkContext
import tasks.TaskHolder
import text.HtmlFormatter

/**
 * The SDK's shared objects: its graph, the open chat screen's graph, its view of the app, its log
 * and text formatters.
 */
object AppContainer {
    private const val TAG = "ChatSdk"

    val instance: AppContainer
        get() = this

    /** Format the fixed texts of the chat list's rows. */
    var primaryFormatter: Any = HtmlFormatter()
    var secondaryFormatter: Any = HtmlFormatter()

    /** The chat screen's graph, kept until the screen stops. */
    var chatComponent: ChatComponentImpl? = null

    /** The SDK's log file, which each log line is also appended to. */
    private var fileLogger: FileLogger? = null

    lateinit var lifecycleObserver: JivoLifecycleObserver
        private set

    /** The SDK's graph. */
    lateinit var mainComponent: MainComponent
        private set

    /**
     * Sets the SDK up in [context]'s app for the chat widget [widgetId].
     */
    fun init(context: Context, widgetId: String) {
        val sdkContext = SdkContext(context.applicationContext)
        fileLogger = FileLogger(sdkContext.appContext)
        val storage = ProfileStorage(sdkContext.appContext)
        storage.widgetId = widgetId
        lifecycleObserver = JivoLifecycleObserver(sdkContext, storage)
        mainComponent = MainComponent(TaskHolder(sdkContext), ContextModule(), AppModule(), NetworkModule(), ResourceModule())
        chatComponent = null
    }

    fun component(): Any = mainComponent

    fun log(message: String) {
        Log.d(TAG, message)
        fileLogger?.log(Log.DEBUG, message)
    }

    fun logDebug(message: String) = log(message)

    fun logInfo(message: String) {
        Log.i(TAG, message)
        fileLogger?.log(Log.INFO, message)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
        fileLogger?.log(Log.WARN, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
        fileLogger?.log(Log.ERROR, message)
    }

    fun logError(message: String, throwable: Throwable) = error(message, throwable)

    fun logException(message: String, throwable: Throwable) = error(message, throwable)

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
        fileLogger?.log(Log.ERROR, message + "\n" + Log.getStackTraceString(throwable))
    }
}
