// Stand-in for data binding's ViewDataBinding: LiveData fields observed (with the lifecycle owner, once set), changes rebound on the main looper.
package androidx.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap

abstract class ViewDataBinding {
    private val registrations = HashMap<Int, Pair<LiveData<Any?>, Observer<Any?>>>()
    private var rebindPending = false
    private var lifecycleOwner: LifecycleOwner? = null

    protected abstract fun executeBindings()

    /** Marks what the change of a LiveData field dirties; true when that needs a rebind. */
    abstract fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean

    abstract fun hasPendingBindings(): Boolean

    fun executePendingBindings() {
        if (hasPendingBindings()) executeBindings()
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    protected fun requestRebind() {
        if (rebindPending) return
        rebindPending = true
        mainHandler.post {
            rebindPending = false
            executePendingBindings()
        }
    }

    protected fun setRootTag(view: View) {
        bindings[view] = this
    }

    /** Observes [liveData] as the local field; a different LiveData replaces the one observed. */
    @Suppress("UNCHECKED_CAST")
    protected fun updateLiveDataRegistration(localFieldId: Int, liveData: LiveData<*>?): Boolean {
        val old = registrations[localFieldId]
        if (old?.first === liveData) return false
        old?.let { it.first.removeObserver(it.second) }
        registrations.remove(localFieldId)
        if (liveData == null) return true
        val observer = Observer<Any?> { if (onFieldChange(localFieldId, 0, liveData)) requestRebind() }
        registrations[localFieldId] = Pair(liveData as LiveData<Any?>, observer)
        lifecycleOwner?.let { liveData.observe(it, observer) } ?: liveData.observeForever(observer)
        return true
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val bindings = WeakHashMap<View, ViewDataBinding>()

        @JvmStatic
        fun safeUnbox(boxed: Boolean?): Boolean = boxed ?: false

        /** Finds the bound views: tagged "layout/..._N" or "binding_N", or by id through [viewsWithIds]. */
        @JvmStatic
        fun mapBindings(root: View, count: Int, viewsWithIds: SparseIntArray?): Array<Any?> {
            val found = arrayOfNulls<Any?>(count)
            fun map(view: View) {
                val tag = view.tag as? String
                val index = when {
                    tag == null -> viewsWithIds?.get(view.id, -1) ?: -1
                    tag.startsWith("layout/") -> tag.substringAfterLast('_').toInt()
                    tag.startsWith("binding_") -> tag.substringAfter('_').toInt()
                    else -> -1
                }
                if (index >= 0 && found[index] == null) found[index] = view
                if (view is ViewGroup) for (i in 0 until view.childCount) map(view.getChildAt(i))
            }
            map(root)
            return found
        }
    }
}
