// Stand-in for PLogger's handler of a zip's result, which the export does not use.
package exporthandlers

import io.reactivex.rxjava3.functions.Consumer

class ResultHandler(private val first: Int, private val second: Int) : Consumer<Any> {
    override fun accept(value: Any) = Unit

    companion object {
        @JvmField val shared = ResultHandler(0, 0)
    }
}
