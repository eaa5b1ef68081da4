// Stand-in for Glide's VideoDecoder: only its MediaInitializer, which sets a video's data source.
package com.bumptech.glide.load.resource.bitmap

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

class VideoDecoder {
    interface MediaInitializer {
        fun initializeExtractor(extractor: MediaExtractor, o: Any)

        fun initialize(retriever: MediaMetadataRetriever, o: Any)
    }
}
