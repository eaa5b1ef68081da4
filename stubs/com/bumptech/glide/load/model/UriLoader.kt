// Stand-in for Glide's UriLoader over the local Uri fetchers of its LocalUriFetcherFactory.
package com.bumptech.glide.load.model

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

class UriLoader(@JvmField val factory: LocalUriFetcherFactory) : ModelLoader {
    interface LocalUriFetcherFactory {
        fun build(uri: Uri?): DataFetcher
    }
}
