// Stand-in for Coil's StrongMemoryCache.
package coil.memory

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key

interface StrongMemoryCache {
    fun set(key: Key, bitmap: Bitmap, isSampled: Boolean)

    fun get(key: Key): RealMemoryCache.Value?
}
