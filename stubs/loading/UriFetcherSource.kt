// Stand-in for Glide's UriLoader.LocalUriFetcherFactory.
package loading

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface UriFetcherSource {
    fun buildUriFetcher(fetchedUri: Uri?): DataFetcher
}
