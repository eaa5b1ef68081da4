// Stand-in for emoji2's default config: a loader of the emoji font when a font provider is installed, else null.
package app.emojiconfig

import android.content.Context
import android.content.Intent
import androidx.emoji2.text.FontRequestEmojiCompatConfig

object EmojiConfigFactory {
    @JvmStatic
    fun create(context: Context): Config? = context.packageManager
        .queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        .firstOrNull()?.providerInfo?.let { Config(FontRequestEmojiCompatConfig.FontRequestMetadataLoader(it.authority)) }

    class Config(@JvmField val loader: Any)
}
