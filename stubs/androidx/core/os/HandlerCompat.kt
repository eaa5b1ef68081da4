// Stand-in for androidx's HandlerCompat: Api28Impl.createAsync makes the framework's async handler (API 28 and up).
package androidx.core.os

import android.os.Handler
import android.os.Looper

object HandlerCompat {
    object Api28Impl {
        @JvmStatic
        fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
    }
}
