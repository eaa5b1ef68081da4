// Stand-in for PLogger's export error handler: the error goes on to the export's emitter.
package exporthandlers

import io.reactivex.rxjava3.functions.Consumer
import streams.SourceEmitter

class EmitterForwarder(private val emitter: SourceEmitter, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = emitter.onError(error)
}
