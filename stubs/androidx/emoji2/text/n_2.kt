// Stand-in for emoji2's font request loader: the font of a provider authority is asked for on its executor (f, set under lock d); no font comes back here.
package androidx.emoji2.text

import java.util.concurrent.Executor

class n_2(private val authority: String) : h_2 {
    @JvmField val d = Any()
    @JvmField var f: Executor? = null

    override fun a(callback: j) {
        synchronized(d) { f }!!.execute { callback.callback.onFailed(IllegalStateException("No emoji font from $authority")) }
    }
}
