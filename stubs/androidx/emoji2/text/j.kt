// Stand-in for emoji2's load callback: the loader callback told of the outcome and the executor it ran on.
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

class j(@JvmField val callback: EmojiCompat.MetadataRepoLoaderCallback, @JvmField val executor: ThreadPoolExecutor)
