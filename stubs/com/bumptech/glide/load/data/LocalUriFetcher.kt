// Stand-in for Glide's LocalUriFetcher of streams: the resolver and the Uri it opens.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

class LocalUriFetcher(@JvmField val resolver: ContentResolver, @JvmField val uri: Uri?, @JvmField val kind: Int) : DataFetcher
