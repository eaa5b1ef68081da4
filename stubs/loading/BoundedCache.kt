// Stand-in for Glide's ModelCache: an LRU cache of models bounded in entries.
package loading

import android.util.LruCache

class BoundedCache(size: Long) : LruCache<Any, Any>(size.toInt())
