// Stand-in for a text view helper that holds its view.
package text

import android.widget.TextView

class TextViewHelper(@JvmField val view: TextView)
