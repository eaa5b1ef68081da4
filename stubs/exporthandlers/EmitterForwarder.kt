// Stand-in for PLogger's export error handler: the error goes on to the export's emitter.
package exporthandlers

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

class EmitterForwarder(private val emitter: ObservableEmitter<Any>, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = emitter.onError(error)
}
