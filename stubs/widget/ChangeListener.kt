// Stand-in for a widget's int change listener.
package widget

interface ChangeListener {
    fun onChanged(t: Int)
}
