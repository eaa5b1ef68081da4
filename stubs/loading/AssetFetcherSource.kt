// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package loading

import android.content.res.AssetManager
import com.bumptech.glide.load.data.e_2

interface AssetFetcherSource {
    fun openAssetFetcher(assets: AssetManager?, asset: String?): e_2
}
