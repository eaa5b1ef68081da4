// Stand-in for Glide's asset and resource loaders: what they load from, and the Uri loader that resource ids go to.
package loading

import android.content.res.AssetManager
import com.bumptech.glide.load.model.ModelLoader

class StreamLoader(@JvmField val source: Any, @JvmField val uriLoader: ModelLoader?) : ModelLoader {
    constructor(kind: Int, assets: AssetManager, fetchers: AssetFetcherSource) : this(assets, null)
}
