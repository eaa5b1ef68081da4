// Stand-in for a widget's listener of started and finished states.
package app.widget

interface StateListener {
    fun onStarted(i: Int)

    fun onFinished(i: Int)
}
