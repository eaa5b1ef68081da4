// Stand-in for appcompat's AppCompatEditText: received content (its text, else its URI) is inserted at the selection.
package androidx.appcompat.widget

import android.content.Context
import android.widget.EditText
import androidx.core.view.ContentInfoCompat

open class AppCompatEditText(context: Context) : EditText(context) {
    fun onReceiveContent(payload: ContentInfoCompat): ContentInfoCompat? {
        for (index in 0 until payload.clip.itemCount) {
            val item = payload.clip.getItemAt(index)
            val text = item.text ?: item.uri?.toString() ?: continue
            editableText.replace(selectionStart.coerceAtLeast(0), selectionEnd.coerceAtLeast(0), text)
        }
        return null
    }
}
