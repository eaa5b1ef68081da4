/*
 * One class serves as many unrelated callbacks, and the constructor's type code picks the
 * behaviour wherever a method has more than one. apply either reads, from a SQLite database, the
 * transport contexts that have events, or encodes a crash report as UTF-8 JSON bytes. create picks
 * one of three registrar factories, and b forwards an event to one of a listener's methods. The
 * window-insets, log-entry and network-response callbacks never read type. The companion holds
 * stateless helpers for signing info and autofill lookup.
 */
package app.core

import O0.o_2
import O0.p_2
import O0.q_2
import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.volley.Response
import com.android.volley.VolleyError
import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.models.LogEntry
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.reactivex.rxjava3.functions.Consumer
import java.nio.charset.Charset
import org.json.JSONObject

class CallbackHandler(private val type: Int) : e.a_2, OnApplyWindowInsetsListener, Transformer, SQLiteEventStore.Function, Consumer<LogEntry>,
    ComponentFactory, Response.Listener<JSONObject>,
    Response.ErrorListener, p_2 {

    /**
     * The cast only checks the result's type, throwing ClassCastException for anything else;
     * nothing is stored or returned.
     */
    override fun a(result: Any?) {
        result as Boolean
    }


    /**
     * Type 10 expects a SQLiteDatabase and returns a list of TransportContext; every other type
     * expects a CrashlyticsReport and returns its JSON encoding as bytes.
     */
    override fun apply(input: Any?): Any {
        return when (type) {
            10 -> {
                // The join with events keeps only contexts that have at least one event, and
                // distinct collapses a context with several events into one row; columns are read
                // by position 1 to 3 in the select list's order.
                var cursor = (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray()
                )
                try {
                    val contexts = ArrayList<Any>()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder().apply {
                            setBackendName(cursor.getString(1))
                            setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                            val rawValue = cursor.getString(3)
                            // A null extras column stays null; otherwise the stored text is
                            // Base64-decoded with default flags.
                            setExtras(if (rawValue == null) null else Base64.decode(rawValue, 0))
                        }
                        contexts.add(builder.build())
                    }
                    contexts
                } finally {
                    // Closing in finally releases the cursor even when reading a row or building a
                    // context throws.
                    cursor.close()
                }
            }

            else -> {
                val event = input as CrashlyticsReport
                // Naming UTF-8 fixes the byte encoding regardless of the platform default charset.
                CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(event).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }


    /**
     * Types 23 to 26 each pick one listener method, and 23 to 25 pass the event along; any other
     * type calls d with no arguments, and isPrefetch is never consulted.
     */
    override fun b(listener: o_2, event: q_2, isPrefetch: Boolean) {
        when (type) {
            23 -> listener.a(event)
            24 -> listener.e(event)
            25 -> listener.f(event)
            26 -> listener.b()
            else -> listener.d()
        }
    }


    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The argument is a mask selecting which inset types are combined; the four sides of the
        // result become the view's margins below.
        val systemInsets = windowInsets.getInsets(519)
        val layoutParams = v.layoutParams
        if (layoutParams == null) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
        }
        // The cast throws ClassCastException if the view's params do not support margins.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = systemInsets.top
        params.leftMargin = systemInsets.left
        params.rightMargin = systemInsets.right
        params.bottomMargin = systemInsets.bottom
        // Reassigning layoutParams is what makes the view apply the new margins and request a
        // layout pass.
        v.layoutParams = params
        // Returns CONSUMED instead of passing windowInsets on.
        return WindowInsetsCompat.CONSUMED
    }


    override fun accept(entry: LogEntry) {
        PLog.b(entry)
    }


    /**
     * Types 17 and 18 choose c and b; any other code, known or not, falls through to a.
     */
    override fun create(container: ComponentContainer): Any {
        return when (type) {
            17 -> {
                TransportRegistrar.c(container)
            }

            18 -> {
                TransportRegistrar.b(container)
            }

            else -> {
                TransportRegistrar.a(container)
            }
        }
    }


    /**
     * Both network callbacks only log; the error and the response body change no state.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Log.e("Error", "Sending logs was failure with exception", error)
    }


    override fun onResponse(response: JSONObject?) {
        Log.d("Success", "Sending logs success")
    }

    /**
     * Static-callable helpers; toAutofillManager throws if o is null or not an AutofillManager.
     */
    companion object {
        @JvmStatic
        fun getSigningInfo(info: PackageInfo): SigningInfo? {
            // May be null, hence the nullable return type.
            return info.signingInfo
        }

        @JvmStatic
        fun toAutofillManager(o: Any?): AutofillManager {
            return o as AutofillManager
        }

        @JvmStatic
        fun autofillManagerClass(): Class<*> {
            return AutofillManager::class.java
        }
    }
}
