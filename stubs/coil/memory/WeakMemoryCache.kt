// Stand-in for Coil's WeakMemoryCache: bitmaps held weakly by key, with their sampled flag and size.
package coil.memory

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key
import java.lang.ref.WeakReference

class WeakMemoryCache {
    val entries = HashMap<Key, Triple<WeakReference<Bitmap>, Boolean, Int>>()

    fun set(key: Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {
        entries[key] = Triple(WeakReference(bitmap), isSampled, size)
    }
}
