// Stand-in for the renamed Rx error source: RxJava's Observable.error.
package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Supplier

class DeferredStream(private val kind: Int, private val supplier: Supplier<out Throwable>) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) = Observable.error<Any>(supplier).subscribe(observer)
}
