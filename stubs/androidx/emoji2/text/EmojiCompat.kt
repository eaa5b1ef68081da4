// Stand-in for emoji2's EmojiCompat: its metadata loader (load loads the emoji metadata for a load callback) and the loader's callback.
package androidx.emoji2.text

class EmojiCompat {
    interface MetadataRepoLoader {
        fun load(loaderCallback: MetadataLoadCallback)
    }

    abstract class MetadataRepoLoaderCallback {
        abstract fun onFailed(throwable: Throwable)
    }
}
