// Stand-in for PLogger's end of an export: the zip's path is emitted and the export completes.
package exporthandlers

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Action

class CompletionAction(private val emitter: ObservableEmitter<Any>, private val path: String, private val kind: Int) : Action {
    override fun run() {
        emitter.onNext(path)
        emitter.onComplete()
    }
}
