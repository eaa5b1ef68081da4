// Stand-in for Glide's AssetPathFetcher of streams: the assets and the path it opens.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

class AssetPathFetcher(@JvmField val assetManager: AssetManager?, @JvmField val assetPath: String?, @JvmField val kind: Int) : DataFetcher
