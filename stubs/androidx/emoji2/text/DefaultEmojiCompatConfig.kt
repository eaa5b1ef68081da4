// Stand-in for emoji2's DefaultEmojiCompatConfig: create gives a font request config loading the emoji font when a font provider is installed, else null.
package androidx.emoji2.text

import android.content.Context
import android.content.Intent

object DefaultEmojiCompatConfig {
    @JvmStatic
    fun create(context: Context): FontRequestEmojiCompatConfig? = context.packageManager
        .queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        .firstOrNull()?.providerInfo?.let { FontRequestEmojiCompatConfig(FontRequestEmojiCompatConfig.FontRequestMetadataLoader(it.authority)) }
}
