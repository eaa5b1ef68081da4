// Stand-in for Glide's video frame source initializer.
package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface MediaInitializer {
    fun initExtractor(extractor: MediaExtractor, o: Any)

    fun initRetriever(retriever: MediaMetadataRetriever, o: Any)
}
