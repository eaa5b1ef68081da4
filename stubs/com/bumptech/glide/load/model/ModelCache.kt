// Stand-in for Glide's ModelCache: an LRU cache of models bounded in entries.
package com.bumptech.glide.load.model

import android.util.LruCache

class ModelCache(size: Long) : LruCache<Any, Any>(size.toInt())
