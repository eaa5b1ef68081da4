// Stand-in for Coil's StrongMemoryCache.
package memory

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key

interface StrongCache {
    fun putBitmap(key: Key, bitmap: Bitmap, allocationByteCount: Boolean)

    fun findCachedBitmap(key: Key): CachedValue?
}
