// Stand-in for the renamed Rx Observable of a zip: runOn and deliverOn are subscribeOn and observeOn.
package archive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler

class ZipStream(private val source: Observable<Any>) : Observable<Any>() {
    fun runOn(scheduler: Scheduler) = ZipStream(source.subscribeOn(scheduler))

    fun deliverOn(scheduler: Scheduler) = ZipStream(source.observeOn(scheduler))

    override fun subscribeActual(observer: Observer<in Any>) = source.subscribe(observer)
}
