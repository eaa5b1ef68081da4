// Stand-in for appcompat's AppCompatEditText: received content is inserted as text at the selection.
package compat

import android.content.Context
import android.widget.EditText
import viewcompat.ContentPayload

open class AppEditText(context: Context) : EditText(context) {
    fun receiveContent(payload: ContentPayload): ContentPayload? {
        for (index in 0 until payload.clip.itemCount) {
            val text = payload.clip.getItemAt(index).coerceToText(context)
            text.let { editableText.replace(selectionStart.coerceAtLeast(0), selectionEnd.coerceAtLeast(0), it) }
        }
        return null
    }
}
