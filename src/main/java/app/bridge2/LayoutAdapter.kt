/*
 * Holds one untyped delegate and reads it as a different type depending on which callback runs.
 * The ViewBoundsCheck queries cast it to a RecyclerView layout manager, then casts it to
 * CrashlyticsCore when a settings task continues, and the Varioqub fetch callbacks cast it to
 * Consumer1. Each callback does its own cast, so an instance only serves the callbacks whose type
 * matches what was passed to the constructor.
 */
package app.bridge2

import android.util.Log
import android.view.View
import app.analytics.Consumer1
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.Settings
import binary.JvmBinaryClass
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import result.ResultWrapper
import com.google.android.gms.tasks.Tasks
import sylanex.pigeon.FetchErrorPigeon
import sylanex.pigeon.SylanexError

class LayoutAdapter : SuccessContinuation, OnFetchCompleteListener, ViewBoundsCheck.Callback {

    /**
     * No check is made when it is set; its runtime type decides which callbacks can work, and the
     * no-argument constructor leaves it null.
     */
    @JvmField
    var delegate: Any?

    constructor(recyclerView: Any?) {
        delegate = recyclerView
    }

    /**
     * Stores its argument exactly as the Any? constructor does; only the overload Kotlin picks
     * differs.
     */
    constructor(kotlinJvmBinaryClass: JvmBinaryClass) {
        delegate = kotlinJvmBinaryClass
    }

    constructor() {
        delegate = null

    }

    /**
     * Start edge of the child's decorated box: for example, top 100, inset 8 and margin 4 give 88.
     */
    override fun getChildStart(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return view.top - params.mDecorInsets.top - params.topMargin
    }

    /**
     * The parent's start is its top padding, so the bounds compared are vertical.
     */
    override fun getParentStart(): Int {
        return (delegate as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * Runs once the settings result is ready. A null result is logged and ends there; otherwise
     * cached reports are uploaded with the controller's current config. Either way the returned
     * task holds null.
     */
    override fun then(settings: Any?): Task<*> {
        val appSettings = settings as Settings?
        val helper = delegate as CrashlyticsCore?
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = helper!!.controller as CrashlyticsController
        // prepare runs before upload, and pendingSend is completed only after upload returns.
        CrashlyticsController.prepare(controller)
        controller.uploader.upload(null, controller.config.current)
        controller.pendingSend.complete(null)
        return Tasks.forResult(null)
    }

    /**
     * End is height less bottom padding: height 800 and padding 16 give 784.
     */
    override fun getParentEnd(): Int {
        val lm = delegate as RecyclerView.LayoutManager
        return lm.height - lm.paddingBottom
    }

    override fun getChildAt(index: Int): View? {
        val lm = delegate as RecyclerView.LayoutManager
        return lm.getChildAt(index)
    }

    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        // Mirrors getChildStart: the inset and margin are added below the view.
        return view.bottom + params.mDecorInsets.bottom + params.bottomMargin
    }

    /**
     * Wraps the message and the mapped error code in a FetchErrorPigeon inside a ResultWrapper and
     * hands it to the delegate consumer.
     */
    override fun onError(message: String, error: FetchError) {
        (delegate as Consumer1).invoke(
            ResultWrapper(
                FetchErrorPigeon(
                    message,
                    when (error) {
                        FetchError.INTERNAL_ERROR -> SylanexError.INTERNAL_ERROR
                        FetchError.EMPTY_RESULT -> SylanexError.EMPTY_RESULT
                        FetchError.RESPONSE_PARSE_ERROR -> SylanexError.RESPONSE_PARSE_ERROR
                        FetchError.REQUEST_THROTTLED -> SylanexError.REQUEST_THROTTLED
                        FetchError.NETWORK_ERROR -> SylanexError.NETWORK_ERROR
                        // IDENTIFIERS_NULL has no matching SylanexError and is reported as
                        // INTERNAL_ERROR.
                        FetchError.IDENTIFIERS_NULL -> SylanexError.INTERNAL_ERROR
                    }
                )
            )
        )
    }

    /**
     * The consumer receives a ResultWrapper holding null, where onError passes a FetchErrorPigeon.
     */
    override fun onSuccess() {
        (delegate as Consumer1).invoke(
            ResultWrapper(
                null
            )
        )
    }
}
