/*
 * Produces a value on demand, chosen by kind. Several kinds return Unit or a constant. Others
 * compile a regex, or use reflection to look up non-public SQLiteDatabase methods and return null
 * on any failure. Others create factories, or shut down the router scope and the background socket
 * service. Kinds 4 and 5 are linked: kind 5 reads a lazy value that holds a method, looks at that
 * method's return type and finds beginTransaction on it.
 */
package app.background

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.room.InvalidationTracker
import app.analytics.ObjectFactory
import app.di.MainComponent
import callback.CallbackFactory
import com.fensanix.sdk.lifecycle.JivoLifecycleObserver
import com.fensanix.sdk.socket.JivoWebSocketService
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import java.lang.reflect.Method
import java.util.regex.Pattern
import lifecycle.LifecycleScope
import service.ServiceLauncher
import app.container.AppContainer

/** Zero-argument function whose result is selected by [kind]. */
class IndexedFunction0(val kind: Int) : () -> Any? {

    /**
     * The tracker argument is ignored; only kind selects the result.
     */
    constructor(tracker: InvalidationTracker, kind: Int) : this(kind)

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> true
        // Matches a whole string of the form ![text](target); for "![a](b.png)" group 1 is "a" and
        // group 2 is "b.png".
        3 -> Pattern.compile("^!\\[(.*)]\\((.*)\\)")
        4 -> {
            var method: Method? = null
            try {
                // Any exception, such as NoSuchMethodException, is swallowed and the branch
                // returns null.
                val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                declaredMethod.isAccessible = true
                method = declaredMethod
            } catch (e: Throwable) {
            }
            method
        }
        5 -> try {
            // Null when the lazy method is null; otherwise it looks for beginTransaction(int,
            // SQLiteTransactionListener, int, CancellationSignal) on that method's return type,
            // and any failure also gives null.
            val value = (FrameworkSQLiteDatabase.getThreadSessionMethod as Lazy<*>).value as Method?
            value?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }
        6 -> ObjectFactory(0)
        7 -> CallbackFactory(1)
        8 -> ObjectFactory(1)
        9 -> {
            ((AppContainer.component() as MainComponent).routerProvider.get() as LifecycleScope).stop()
            val lifecycleObserver: JivoLifecycleObserver = AppContainer.lifecycleObserver
            if (JivoWebSocketService.isStarted) {
                AppContainer.log("Session is stopped, service is turned off")
                ServiceLauncher.stop(lifecycleObserver.sdkContext.appContext)
            }
            Unit
        }
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> 33554432
        else -> ObjectFactory(2)
    }
}
