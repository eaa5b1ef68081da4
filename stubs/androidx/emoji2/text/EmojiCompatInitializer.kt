// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader: the context it loads for.
package androidx.emoji2.text

import android.content.Context

class EmojiCompatInitializer {
    class BackgroundDefaultLoader(@JvmField val mContext: Context)
}
