// Stand-in for Glide's LocalUriFetcher of streams: the content resolver and the Uri it opens.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

class LocalUriFetcher(@JvmField val contentResolver: ContentResolver, @JvmField val uri: Uri?, @JvmField val kind: Int) : DataFetcher
