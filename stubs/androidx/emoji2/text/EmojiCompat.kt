// Stand-in for emoji2's EmojiCompat: its metadata loader (load loads the emoji metadata for a load callback), the loader's callback, and its Config's metadata loader.
package androidx.emoji2.text

class EmojiCompat {
    interface MetadataRepoLoader {
        fun load(loaderCallback: MetadataLoadCallback)
    }

    abstract class MetadataRepoLoaderCallback {
        abstract fun onFailed(throwable: Throwable)
    }

    abstract class Config(@JvmField val mMetadataLoader: Any)
}
