// Stand-in for emoji2's FontRequestEmojiCompatConfig: an EmojiCompat.Config whose font request loader asks for the font of a provider authority on its executor (mExecutor, set under mLock); no font comes back here.
package androidx.emoji2.text

import java.util.concurrent.Executor

class FontRequestEmojiCompatConfig(metadataLoader: Any) : EmojiCompat.Config(metadataLoader) {
    class FontRequestMetadataLoader(private val authority: String) : EmojiCompat.MetadataRepoLoader {
        @JvmField val mLock = Any()
        @JvmField var mExecutor: Executor? = null

        override fun load(loaderCallback: MetadataLoadCallback) {
            synchronized(mLock) { mExecutor }!!.execute { loaderCallback.callback.onFailed(IllegalStateException("No emoji font from $authority")) }
        }
    }
}
