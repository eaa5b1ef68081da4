// Stand-in for Glide's UriLoader.LocalUriFetcherFactory.
package loading

import android.net.Uri
import com.bumptech.glide.load.data.e_2

interface UriFetcherSource {
    fun buildUriFetcher(fetchedUri: Uri?): e_2
}
