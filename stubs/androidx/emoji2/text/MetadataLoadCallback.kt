// Stand-in for emoji2's default loader's callback of a metadata load: the loader callback told of the outcome and the executor it ran on.
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

class MetadataLoadCallback(@JvmField val callback: EmojiCompat.MetadataRepoLoaderCallback, @JvmField val executor: ThreadPoolExecutor)
