// Stand-in for a list adapter delegate: the view type it serves.
package delegate

interface ViewDelegate {
    val type: Int
}
