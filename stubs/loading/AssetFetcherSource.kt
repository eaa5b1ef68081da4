// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package loading

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

interface AssetFetcherSource {
    fun buildFetcher(assets: AssetManager?, asset: String?): DataFetcher
}
