// Stand-in for emoji2's font loader: the context it loads for.
package app.emoji

import android.content.Context

class EmojiLoader(@JvmField val context: Context)
