// Stand-in for a list adapter delegate that inflates one layout for its view type.
package messages

import delegate.ViewDelegate

class LayoutDelegate(@JvmField val id: Int, @JvmField val layout: Int, override val type: Int) : ViewDelegate
