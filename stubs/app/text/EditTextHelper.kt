// Stand-in for emoji2's EditText helper: the text field it serves.
package app.text

import android.widget.EditText

class EditTextHelper(@JvmField val editText: EditText)
