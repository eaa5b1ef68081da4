// Stand-in for PLogger's end of a plain export: the temp folder goes, the export's name is emitted, the export completes.
package logfiles

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Action
import java.io.File

class ExportFinishedAction(private val emitter: ObservableEmitter<Any>, private val name: String, private val tempDir: String, private val kind: Int) : Action {
    override fun run() {
        File(tempDir).deleteRecursively()
        emitter.onNext(name)
        emitter.onComplete()
    }
}
