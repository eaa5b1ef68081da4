// Stand-in for androidx's HandlerCompat.createAsync.
package handler

import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
